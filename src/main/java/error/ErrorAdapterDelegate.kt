/*
 * Renders ErrorItem rows in an adapter-delegates list. Each row uses the platform's one-line text
 * layout, and its text comes from errorText for the item's error. Tapping a row sends that same
 * text to the listener.
 */
package error

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import zeroview.errorText

/** A list's error row. */
class ErrorItem(val error: Throwable?)

/** Shows an error row (No connection, or its message); a tap hands the message to [onErrorNotifyListener]. */
class ErrorAdapterDelegate(private val onErrorNotifyListener: (String) -> Unit) : AdapterDelegate<List<Any>>() {

    /**
     * Only ErrorItem rows match here; other rows fall through to other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is ErrorItem

    /**
     * The holder keeps no view references. Binding reads itemView directly, which
     * simple_list_item_1 makes a TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // A null error still goes to errorText, which picks the text.
        val message = errorText(holder.itemView.context, (items[position] as ErrorItem).error)
        (holder.itemView as TextView).text = message
        // The listener is set again on every bind, so a recycled row reports its current message
        // and not the one it first showed.
        holder.itemView.setOnClickListener { onErrorNotifyListener(message) }
    }
}

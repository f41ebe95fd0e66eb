/*
 * Delegate for ErrorItem rows. Each row is inflated as a plain one-line text view showing
 * errorText for the item's throwable, and a click hands that same text to onNotify.
 */
package app.notify

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import hf.ErrorItem
import zeroview.errorText

/** The notify-us row over an error: it shows the error (No connection, or its message); a click reports it. */
class NotifyDelegate(private val onNotify: (String) -> Unit) : AdapterDelegate<MutableList<Any>>() {

    /**
     * Claims only ErrorItem positions; every other row is left to other delegates.
     */
    override fun isForViewType(items: MutableList<Any>, position: Int) = items[position] is ErrorItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

    override fun onBindViewHolder(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val message = errorText(holder.itemView.context, (items[position] as ErrorItem).throwable)
        (holder.itemView as TextView).text = message
        // Set on every bind, so a recycled row reports the text of its current error.
        holder.itemView.setOnClickListener { onNotify(message) }
    }
}

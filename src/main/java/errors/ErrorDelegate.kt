/*
 * Renders ErrorModel rows from the item_error layout. Each row shows the throwable's message and
 * passes it to onNotify when clicked.
 */
package errors

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import match.R

/** The error row: it shows the error; a click reports it ("notify us"). */
class ErrorDelegate(private val onNotify: (String) -> Unit) : AdapterDelegate<MutableList<Any>>() {

    override fun isForViewType(items: MutableList<Any>, position: Int) = items[position] is ErrorModel

    /**
     * item_error's root must be a TextView, because binding casts itemView to one.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_error)) {}

    override fun onBindViewHolder(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // A throwable without a message shows empty text, and clicking that row then sends an
        // empty string.
        val text = (items[position] as ErrorModel).throwable.message.orEmpty()
        (holder.itemView as TextView).text = text
        // The listener is reset on every bind, so a recycled row reports the message it currently
        // shows.
        holder.itemView.setOnClickListener { onNotify(text) }
    }
}

/*
 * Delegate adapter that renders ParagraphModel items with ParagraphViewHolder, passing a
 * link-click callback through to every holder.
 */
package news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.content.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.content.model.ParagraphModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ParagraphAdapter(private val linkClickListener: (String) -> Unit) : AdapterDelegate<List<Any>>() {

    /**
     * Inflates item_news_paragraph, and the listener becomes the holder's onBrowseListener.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ParagraphViewHolder(parent.inflate(R.layout.item_news_paragraph), linkClickListener)
    }

    /**
     * Selection rests only on the item being a ParagraphModel.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ParagraphModel

    /**
     * A full bind on every call. Payloads are not used, and the casts rely on isForViewType above.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ParagraphViewHolder).bind(items[position] as ParagraphModel)
    }
}

package news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.content.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.content.model.ParagraphModel
import q9.d_2

class ParagraphAdapter(private val linkClickListener: (String) -> Unit) : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        // The link listener is handed to each holder and used when formatting the paragraph text.
        return ParagraphViewHolder(parent.inflate(R.layout.item_news_paragraph), linkClickListener)
    }

    /**
     * Type check only; matching items are cast to ParagraphModel with no further checks.
     */
    override fun a(items: List<Any>, position: Int): Boolean = items[position] is ParagraphModel

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ParagraphViewHolder).bind(items[position] as ParagraphModel)
    }
}

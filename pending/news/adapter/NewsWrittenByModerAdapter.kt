/*
 * Delegate adapter that claims NewsWrittenByModerModel items in a mixed list and shows them with
 * NewsWrittenByModerViewHolder. The three constructor callbacks are handed unchanged to every
 * holder it inflates, which then fires them for profile opens, question sending and analytics.
 */
package news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.content.R
import etalon.sports.ru.content.model.NewsWrittenByModerModel
import q9.d_2

class NewsWrittenByModerAdapter(
    private val onOpenProfileListener: (String) -> Unit,
    private val onSendQuestionNews: (String) -> Unit,
    private val onAnalyticEvent: (Map<String, Any>) -> Unit
) : d_2<List<Any>>() {

    /**
     * Inflates item_news_written_by_moder and wires all three callbacks into the new holder.
     */
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsWrittenByModerViewHolder(
            parent.inflate(R.layout.item_news_written_by_moder), onOpenProfileListener, onSendQuestionNews,
            onAnalyticEvent
        )

    /**
     * Only the item's runtime type decides this, so any NewsWrittenByModerModel in the list lands
     * here.
     */
    override fun a(items: List<Any>, position: Int): Boolean =
        items[position] is NewsWrittenByModerModel

    /**
     * Both casts hold only while c and a stay paired with this delegate, and payloads are ignored.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (holder as NewsWrittenByModerViewHolder).bind(items[position] as NewsWrittenByModerModel)
    }
}

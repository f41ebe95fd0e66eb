package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import etalon.tribuna.com.db_module.entity.match.summary.SummaryChatMessageEntity
import q9.d_2

/**
 * Every message row calls the same discussListener, whichever message is tapped.
 */
class SummaryChatMessageAdapterDelegate(
    private val discussListener: () -> Unit
) : d_2<List<Any>>() {

    override fun a(items: List<Any>, position: Int) = items[position] is SummaryChatMessageEntity

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder = ChatMessageViewHolder(
        view = parent.inflate(R.layout.item_match_summary_teaser_chat_message),
        discussListener = discussListener
    )

    /**
     * These casts hold only because a matches SummaryChatMessageEntity alone and c always creates
     * a ChatMessageViewHolder.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ChatMessageViewHolder).bind(items[position] as SummaryChatMessageEntity)
    }
}

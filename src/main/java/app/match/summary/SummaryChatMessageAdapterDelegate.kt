/*
 * Routes positions that hold a SummaryChatMessageEntity to a ChatMessageViewHolder. Every holder
 * it creates gets the same discussListener, and clicking the row calls it. Payloads are ignored,
 * so each change triggers a full bind.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import etalon.tribuna.com.db_module.entity.match.summary.SummaryChatMessageEntity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SummaryChatMessageAdapterDelegate(
    private val discussListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Only the runtime type decides the match. It throws if the position is outside the list.
     */
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is SummaryChatMessageEntity

    /**
     * The layout is inflated for each new holder. Because that holder drops a bind that arrives
     * mid-animation, a rebind here may not change what is shown.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ChatMessageViewHolder(
        view = parent.inflate(R.layout.item_match_summary_teaser_chat_message),
        discussListener = discussListener
    )

    /**
     * These casts hold only because isForViewType matches SummaryChatMessageEntity alone and onCreateViewHolder always creates
     * a ChatMessageViewHolder.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ChatMessageViewHolder).bind(items[position] as SummaryChatMessageEntity)
    }
}

/*
 * Renders SummaryMatchTotalModel items: c inflates item_player_summary_match_total into a
 * SummaryMatchTotalViewHolder, a accepts positions holding that model, and b binds the cast item
 * to the cast holder.
 */
package player.stats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.domain.model.SummaryMatchTotalModel
import viewholder.SummaryMatchTotalViewHolder
import q9.d_2

class SummaryMatchTotalDelegate : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return SummaryMatchTotalViewHolder(parent.inflate(R.layout.item_player_summary_match_total))
    }

    /**
     * The is check looks at the runtime type, so subclasses of SummaryMatchTotalModel match as
     * well.
     */
    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is SummaryMatchTotalModel
    }

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as SummaryMatchTotalViewHolder).bind(items[position] as SummaryMatchTotalModel)
    }
}

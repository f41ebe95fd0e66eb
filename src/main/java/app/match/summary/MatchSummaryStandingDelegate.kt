/*
 * Adapter delegate for one standings line in the match summary. It claims positions holding a
 * SummaryStatisticStandingLineEntity, inflates the standing-team layout into a
 * MatchSummaryStandingTeamHolder and binds that entity to it on each bind, ignoring payloads.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import etalon.tribuna.com.db_module.entity.match.summary.SummaryStatisticStandingLineEntity

class MatchSummaryStandingDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MatchSummaryStandingTeamHolder(parent.inflate(R.layout.item_match_summary_standing_team))

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is SummaryStatisticStandingLineEntity

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as MatchSummaryStandingTeamHolder).bind(
        items[position] as SummaryStatisticStandingLineEntity
    )
}

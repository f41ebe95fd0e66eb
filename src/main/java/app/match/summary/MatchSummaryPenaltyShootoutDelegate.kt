/*
 * Adapter delegate for the penalty shootout row. It claims positions holding a
 * MatchSummaryLivePenaltyShootoutModel, inflates the shootout layout into a
 * MatchSummaryPenaltyShootoutHolder and binds that model on each bind, ignoring payloads. The
 * player-click callback given to the constructor is passed to every holder it creates, so taps on
 * kicker names reach the caller.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import etalon.tribuna.com.db_module.entity.match.summary.MatchEventPlayer

class MatchSummaryPenaltyShootoutDelegate(
    private val onPlayerClickListener: (MatchEventPlayer?) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MatchSummaryPenaltyShootoutHolder(
            parent.inflate(R.layout.item_match_summary_penalty_shootout),
            onPlayerClickListener
        )

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MatchSummaryLivePenaltyShootoutModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as MatchSummaryPenaltyShootoutHolder).bind(
        items[position] as MatchSummaryLivePenaltyShootoutModel
    )
}

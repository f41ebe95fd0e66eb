/*
 * Renders one postponed-match row. bind records the match id and writes start time, team names and
 * logos into the binding. The click listener, attached once in init, reports whichever id the
 * latest bind stored, so a recycled holder reports its current match.
 */
package app.matchlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.formatMatchTime
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.safeLet
import etalon.sports.ru.match.databinding.ItemOtherMatchListPostponedBinding
import tour.OtherTourMatchEntity

class PostponedMatchViewHolder(view: View, onClickMatchListener: (String) -> Unit) :
    RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemOtherMatchListPostponedBinding by viewBinding(ItemOtherMatchListPostponedBinding::bind)
    /**
     * Assigned only in bind; a click before the first bind would throw, because a lateinit
     * property is read here before it has a value.
     */
    private lateinit var matchId: String

    init {
        viewBinding.root.setOnClickListener { notifyClick(onClickMatchListener, this, it) }
    }

    private fun notifyClick(
        onClickMatchListener: (String) -> Unit,
        holder: PostponedMatchViewHolder,
        it: View?
    ) {
        onClickMatchListener(holder.matchId)
    }

    fun bind(model: OtherTourMatchEntity) {
        matchId = model.matchId
        with(viewBinding) {
            // Views are reset first; safeLet fills the teams only when both teams are present.
            txtHomeTeam.text = ""
            txtAwayTeam.text = ""
            // The start time is written outside safeLet, so it still shows when a team is missing.
            txtTime.text = formatMatchTime(model.startTime)
            imgHomeTeam.loadImage(null)
            imgAwayTeam.loadImage(null)
            safeLet(
                model.homeTeam,
                model.awayTeam
            ) { home, away ->
                txtHomeTeam.text = home.team?.name.orEmpty()
                txtAwayTeam.text = away.team?.name.orEmpty()
                imgHomeTeam.loadImage(home.team?.logo?.url)
                imgAwayTeam.loadImage(away.team?.logo?.url)
            }
        }
    }
}

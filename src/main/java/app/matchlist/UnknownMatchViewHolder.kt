/*
 * Renders one match row with only time, team names and logos, and reports the stored match id on
 * click. bind first writes the time and blanks the team fields, then safeLet overwrites them.
 * Every rebind of a recycled holder therefore starts clean. The click listener is attached once in
 * init and reads the id the latest bind set.
 */
package app.matchlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.formatMatchTime
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.safeLet
import etalon.sports.ru.match.databinding.ItemOtherMatchListUnknownBinding
import tour.OtherTourMatchEntity

class UnknownMatchViewHolder(view: View, onClickMatchListener: (String) -> Unit) :
    RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemOtherMatchListUnknownBinding by viewBinding(ItemOtherMatchListUnknownBinding::bind)
    /**
     * Assigned only in bind; a click before the first bind would throw on the uninitialized
     * lateinit property.
     */
    private lateinit var matchId: String

    init {
        viewBinding.root.setOnClickListener { notifyClick(onClickMatchListener, this, it) }
    }

    private fun notifyClick(
        onClickMatchListener: (String) -> Unit,
        holder: UnknownMatchViewHolder,
        it: View?
    ) {
        onClickMatchListener(holder.matchId)
    }

    fun bind(model: OtherTourMatchEntity) {
        matchId = model.matchId
        // The delegated binding is read once into a local and reused by both blocks below.
        val binding = viewBinding
        // Views are reset first; safeLet fills the teams only when both teams are present.
        with(binding) {
            txtHomeTeam.text = ""
            txtAwayTeam.text = ""
            txtTime.text = formatMatchTime(model.startTime)
            imgHomeTeam.loadImage(null)
            imgAwayTeam.loadImage(null)
        }
        safeLet(
            model.homeTeam,
            model.awayTeam
        ) { home, away ->
            with(binding) {
                // A missing team object or name leaves empty text, and a null logo URL is handed
                // to loadImage unchanged.
                txtHomeTeam.text = home.team?.name.orEmpty()
                txtAwayTeam.text = away.team?.name.orEmpty()
                imgHomeTeam.loadImage(home.team?.logo?.url)
                imgAwayTeam.loadImage(away.team?.logo?.url)
            }
        }
    }
}

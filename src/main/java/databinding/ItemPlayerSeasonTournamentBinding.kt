/*
 * Holds a season tournament row's tournament text together with its matches, goals and assists
 * texts.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** Binding of item_player_season_tournament. */
class ItemPlayerSeasonTournamentBinding private constructor(
    private val rootView: ConstraintLayout,
    val txtTournament: TextView,
    val txtMatches: TextView,
    val txtGoals: TextView,
    val txtAssists: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Resolves the four text views in one pass. A layout that lacks any of them, or has a root
         * other than a ConstraintLayout, makes bind throw before the row can be filled.
         */
        @JvmStatic
        fun bind(view: View) = ItemPlayerSeasonTournamentBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.txtTournament),
            ViewCompat.requireViewById(view, R.id.txtMatches),
            ViewCompat.requireViewById(view, R.id.txtGoals),
            ViewCompat.requireViewById(view, R.id.txtAssists)
        )
    }
}

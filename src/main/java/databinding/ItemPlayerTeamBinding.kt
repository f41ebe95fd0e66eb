/*
 * Gives a player team row its team name, jersey, matches, goals and assists texts.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** Binding of item_player_team (and of item_player_psg_team, which has the same views). */
class ItemPlayerTeamBinding private constructor(
    private val rootView: ConstraintLayout,
    val txtTeamName: TextView,
    val txtJersey: TextView,
    val txtMatches: TextView,
    val txtGoals: TextView,
    val txtAssists: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Both team row layouts are bound through this class, so each needs all five ids and a
         * ConstraintLayout root. A gap in either one throws, from requireViewById or from the
         * cast, when that layout is bound.
         */
        @JvmStatic
        fun bind(view: View) = ItemPlayerTeamBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.txtTeamName),
            ViewCompat.requireViewById(view, R.id.txtJersey),
            ViewCompat.requireViewById(view, R.id.txtMatches),
            ViewCompat.requireViewById(view, R.id.txtGoals),
            ViewCompat.requireViewById(view, R.id.txtAssists)
        )
    }
}

/*
 * Holds both team logos, both names, the goal text, both penalty texts and an extra text of a live
 * item in the other-matches list, looked up once so callers need no view searches.
 */
package app.binding2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R
import etalon.sports.ru.other.LeagueGothicRegularTextView

class ItemOtherMatchListLiveBinding private constructor(
    private val rootView: ConstraintLayout,
    val imgHomeTeam: ImageView,
    val imgAwayTeam: ImageView,
    val homeNameText: TextView,
    val awayNameText: TextView,
    val goalText: LeagueGothicRegularTextView,
    val txtHomePenalty: TextView,
    val txtAwayPenalty: TextView,
    val extraText: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * bind needs a ConstraintLayout root and all eight ids: a wrong root throws
         * ClassCastException, and a missing id makes requireViewById throw.
         */
        @JvmStatic
        fun bind(view: View) = ItemOtherMatchListLiveBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.imgHomeTeam),
            ViewCompat.requireViewById(view, R.id.imgAwayTeam),
            ViewCompat.requireViewById(view, R.id.homeNameText),
            ViewCompat.requireViewById(view, R.id.awayNameText),
            ViewCompat.requireViewById(view, R.id.goalText),
            ViewCompat.requireViewById(view, R.id.txtHomePenalty),
            ViewCompat.requireViewById(view, R.id.txtAwayPenalty),
            ViewCompat.requireViewById(view, R.id.extraText)
        )
    }
}

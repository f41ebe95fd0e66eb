/*
 * Holds the names and scores of both sides for one live substitution event item, found once by
 * bind from a ConstraintLayout root.
 */
package app.binding2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

class ItemMatchSummaryLiveSubstitutionEventBinding private constructor(
    private val rootView: ConstraintLayout,
    val homeName: TextView,
    val homeScore: TextView,
    val awayName: TextView,
    val awayScore: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * The root cast and each requireViewById throw when the layout does not match, rather than
         * leaving a null view.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchSummaryLiveSubstitutionEventBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.homeName),
            ViewCompat.requireViewById(view, R.id.homeScore),
            ViewCompat.requireViewById(view, R.id.awayName),
            ViewCompat.requireViewById(view, R.id.awayScore)
        )
    }
}

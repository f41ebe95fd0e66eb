/*
 * Holds a standings line for one team: a logo and five text columns named only by position,
 * titleOne to titleFive. bind fetches all six from the inflated root in one pass.
 */
package etalon.sports.ru.match.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.match.R

/** Binding of item_match_summary_standing_team. */
class ItemMatchSummaryStandingTeamBinding private constructor(
    private val rootView: ConstraintLayout,
    val imgLogo: ImageView,
    val titleOne: TextView,
    val titleTwo: TextView,
    val titleThree: TextView,
    val titleFour: TextView,
    val titleFive: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Called with the root of an inflated item. A wrong root class or a missing id throws
         * here, rather than when a column is first set.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchSummaryStandingTeamBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.imgLogo),
            ViewCompat.requireViewById(view, R.id.titleOne),
            ViewCompat.requireViewById(view, R.id.titleTwo),
            ViewCompat.requireViewById(view, R.id.titleThree),
            ViewCompat.requireViewById(view, R.id.titleFour),
            ViewCompat.requireViewById(view, R.id.titleFive)
        )
    }
}

/*
 * Binds a result teaser row: the tournament text, two team images, a centre title with left,
 * centre and right subtitles, and a penalty text for each side.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import match.R

/** Binding of item_match_summary_result_teaser. */
class ItemMatchSummaryResultTeaserBinding private constructor(
    private val rootView: ConstraintLayout,
    val txtTournament: TextView,
    val imgHomeTeam: ImageView,
    val imgAwayTeam: ImageView,
    val leftSubtitle: TextView,
    val centerTitle: TextView,
    val centerSubtitle: TextView,
    val rightSubtitle: TextView,
    val txtHomePenalty: TextView,
    val txtAwayPenalty: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    /**
     * rootRow returns the same ConstraintLayout as getRoot under another name; both point at the
     * view passed to bind.
     */
    val rootRow: ConstraintLayout get() = rootView

    companion object {
        /**
         * Each of the nine children is found by id when bind runs. A missing one throws
         * IllegalArgumentException, and a root that is not a ConstraintLayout throws
         * ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchSummaryResultTeaserBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.txtTournament),
            ViewCompat.requireViewById(view, R.id.imgHomeTeam),
            ViewCompat.requireViewById(view, R.id.imgAwayTeam),
            ViewCompat.requireViewById(view, R.id.leftSubtitle),
            ViewCompat.requireViewById(view, R.id.centerTitle),
            ViewCompat.requireViewById(view, R.id.centerSubtitle),
            ViewCompat.requireViewById(view, R.id.rightSubtitle),
            ViewCompat.requireViewById(view, R.id.txtHomePenalty),
            ViewCompat.requireViewById(view, R.id.txtAwayPenalty)
        )
    }
}

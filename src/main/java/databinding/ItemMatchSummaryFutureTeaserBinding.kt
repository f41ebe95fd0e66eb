/*
 * Holds the views of a match summary teaser, all inside a LinearLayout container: the tournament
 * text, both team images, the status and time texts, an away score text, a FormView for each side
 * and the txtBetCustomAd text.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.other.FormView
import match.R

/** Binding of item_match_summary_teaser. */
class ItemMatchSummaryFutureTeaserBinding private constructor(
    private val rootView: ConstraintLayout,
    val container: LinearLayout,
    val txtTournament: TextView,
    val imgHomeTeam: ImageView,
    val imgAwayTeam: ImageView,
    val statusText: TextView,
    val timeText: TextView,
    val scoreAway: TextView,
    val formHome: FormView,
    val formAway: FormView,
    val txtBetCustomAd: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * All ten children are resolved eagerly when bind runs. A missing id, or a root that is
         * not a ConstraintLayout, fails at once with an exception instead of on first use.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchSummaryFutureTeaserBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.container),
            ViewCompat.requireViewById(view, R.id.txtTournament),
            ViewCompat.requireViewById(view, R.id.imgHomeTeam),
            ViewCompat.requireViewById(view, R.id.imgAwayTeam),
            ViewCompat.requireViewById(view, R.id.statusText),
            ViewCompat.requireViewById(view, R.id.timeText),
            ViewCompat.requireViewById(view, R.id.scoreAway),
            ViewCompat.requireViewById(view, R.id.formHome),
            ViewCompat.requireViewById(view, R.id.formAway),
            ViewCompat.requireViewById(view, R.id.txtBetCustomAd)
        )
    }
}

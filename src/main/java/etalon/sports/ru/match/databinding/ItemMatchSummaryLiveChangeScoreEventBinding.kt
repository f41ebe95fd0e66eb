/*
 * Holds the views of a score-change event row: a background view, the player image, and the
 * minute, name, assist and score texts. bind takes the inflated item root and finds each child by
 * id once, so rebinding a recycled row only rewrites the content of these fields.
 */
package etalon.sports.ru.match.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.match.R

/** Binding of item_match_summary_score_change. */
class ItemMatchSummaryLiveChangeScoreEventBinding private constructor(
    private val rootView: ConstraintLayout,
    val viewBackground: View,
    val imgPlayer: ImageView,
    val txtMinute: TextView,
    val txtPlayerName: TextView,
    val txtPlayerAssist: TextView,
    val txtScore: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Any id absent from the layout makes requireViewById throw at bind time.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchSummaryLiveChangeScoreEventBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.viewBackground),
            ViewCompat.requireViewById(view, R.id.imgPlayer),
            ViewCompat.requireViewById(view, R.id.txtMinute),
            ViewCompat.requireViewById(view, R.id.txtPlayerName),
            ViewCompat.requireViewById(view, R.id.txtPlayerAssist),
            ViewCompat.requireViewById(view, R.id.txtScore)
        )
    }
}

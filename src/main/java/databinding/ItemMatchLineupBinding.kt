/*
 * Collects the eight child views of a lineup row: two dividers, a centre title, the player and
 * event images, and the home and away score texts placed around a score-event image.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import match.R

/** Binding of item_match_lineup. */
class ItemMatchLineupBinding private constructor(
    private val rootView: ConstraintLayout,
    val topDivider: View,
    val centerTitle: TextView,
    val imgPlayer: ImageView,
    val homeScore: TextView,
    val imgScoreEvent: ImageView,
    val awayScore: TextView,
    val imgEvent: ImageView,
    val divider: View
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Views are looked up in constructor order. Any id missing from the layout makes
         * requireViewById throw IllegalArgumentException, and a root other than a ConstraintLayout
         * throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchLineupBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.topDivider),
            ViewCompat.requireViewById(view, R.id.centerTitle),
            ViewCompat.requireViewById(view, R.id.imgPlayer),
            ViewCompat.requireViewById(view, R.id.homeScore),
            ViewCompat.requireViewById(view, R.id.imgScoreEvent),
            ViewCompat.requireViewById(view, R.id.awayScore),
            ViewCompat.requireViewById(view, R.id.imgEvent),
            ViewCompat.requireViewById(view, R.id.divider)
        )
    }
}

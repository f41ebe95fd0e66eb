/*
 * Gives a head-to-head total row direct access to its two team logos, three CircleProgressbar
 * views and three labels, all found by id in one pass when bind is called.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.other.CircleProgressbar
import match.R

/** Binding of item_head_to_head_total_stat. */
class ItemHeadToHeadTotalStatBinding private constructor(
    private val rootView: ConstraintLayout,
    val imgHomeLogo: ImageView,
    val imgAwayLogo: ImageView,
    val circleOne: CircleProgressbar,
    val circleTwo: CircleProgressbar,
    val circleThree: CircleProgressbar,
    val labelOne: TextView,
    val labelThree: TextView,
    val labelFour: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Casting the root to ConstraintLayout throws ClassCastException for any other root type,
         * and requireViewById throws IllegalArgumentException when an id is missing. A layout edit
         * that drops or renames a view therefore fails here, at bind time, rather than later.
         */
        @JvmStatic
        fun bind(view: View) = ItemHeadToHeadTotalStatBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.imgHomeLogo),
            ViewCompat.requireViewById(view, R.id.imgAwayLogo),
            ViewCompat.requireViewById(view, R.id.circleOne),
            ViewCompat.requireViewById(view, R.id.circleTwo),
            ViewCompat.requireViewById(view, R.id.circleThree),
            ViewCompat.requireViewById(view, R.id.labelOne),
            ViewCompat.requireViewById(view, R.id.labelThree),
            ViewCompat.requireViewById(view, R.id.labelFour)
        )
    }
}

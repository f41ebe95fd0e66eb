/*
 * Gives a summary event row typed access to its first and second text views.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import match.R

/** Binding of item_match_summary_event. */
class ItemMatchSummaryEventBinding private constructor(
    private val rootView: ConstraintLayout,
    val firstText: TextView,
    val secondText: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Throws ClassCastException when the root is not a ConstraintLayout and
         * IllegalArgumentException when firstText or secondText is absent.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchSummaryEventBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.firstText),
            ViewCompat.requireViewById(view, R.id.secondText)
        )
    }
}

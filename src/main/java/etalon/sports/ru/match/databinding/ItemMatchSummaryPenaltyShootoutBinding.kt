/*
 * Exposes two ConstraintLayout Flow helpers and two LinearLayout rows of the penalty shootout
 * item. bind resolves all four once from the root.
 */
package etalon.sports.ru.match.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.match.R

/** Binding of item_match_summary_penalty_shootout. */
class ItemMatchSummaryPenaltyShootoutBinding private constructor(
    private val rootView: ConstraintLayout,
    val flowTop: Flow,
    val rowTop: LinearLayout,
    val flowBottom: Flow,
    val rowBottom: LinearLayout
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Flow is a virtual helper that positions the views it references, so it only works inside
         * this ConstraintLayout root. The root cast enforces that, and a missing id throws.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchSummaryPenaltyShootoutBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.flowTop),
            ViewCompat.requireViewById(view, R.id.rowTop),
            ViewCompat.requireViewById(view, R.id.flowBottom),
            ViewCompat.requireViewById(view, R.id.rowBottom)
        )
    }
}

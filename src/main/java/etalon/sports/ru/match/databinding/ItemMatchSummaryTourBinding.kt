/*
 * Three-text item with a primary text, a score and a secondary text. bind looks them up once from
 * the inflated ConstraintLayout root.
 */
package etalon.sports.ru.match.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.match.R

/** Binding of item_match_summary_tour. */
class ItemMatchSummaryTourBinding private constructor(
    private val rootView: ConstraintLayout,
    val textPrimary: TextView,
    val textScore: TextView,
    val textSecondary: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Static for Java callers; it fails at bind if the root class or any of the three ids does
         * not match.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchSummaryTourBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.textPrimary),
            ViewCompat.requireViewById(view, R.id.textScore),
            ViewCompat.requireViewById(view, R.id.textSecondary)
        )
    }
}

/*
 * Single-text item: bind casts the inflated root to ConstraintLayout and fetches its one TextView,
 * so the holder sets content through textView.
 */
package etalon.sports.ru.match.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.match.R

/** Binding of item_match_summary_description. */
class ItemMatchSummaryDescriptionBinding private constructor(
    private val rootView: ConstraintLayout,
    val textView: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Throws if the root is another layout class or the textView id is missing from it.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchSummaryDescriptionBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.textView)
        )
    }
}

/*
 * Exposes only the frameContent LinearLayout besides the root. bind resolves it once from the
 * inflated view, so later code can work with that container without searching again.
 */
package etalon.sports.ru.match.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.match.R

/** Binding of item_match_summary_discuss. */
class ItemMatchSummaryDiscussBinding private constructor(
    private val rootView: ConstraintLayout,
    val frameContent: LinearLayout
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Static for Java callers; it throws if the root is not a ConstraintLayout or frameContent
         * is absent.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchSummaryDiscussBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.frameContent)
        )
    }
}

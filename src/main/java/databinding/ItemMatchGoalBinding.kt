/*
 * Wraps a goal row and exposes its content child, which is typed only as View.
 */
package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import match.R

/** Binding of item_match_goal. */
class ItemMatchGoalBinding private constructor(private val rootView: ConstraintLayout, val content: View) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Throws on a root that is not a ConstraintLayout or on a missing content id.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchGoalBinding(view as ConstraintLayout, ViewCompat.requireViewById(view, R.id.content))
    }
}

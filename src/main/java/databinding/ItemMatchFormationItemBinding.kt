/*
 * Wraps an inflated formation row and exposes its LinearLayout content container.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import match.R

/** Binding of item_match_formation_item. */
class ItemMatchFormationItemBinding private constructor(private val rootView: ConstraintLayout, val content: LinearLayout) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Throws if the root is not a ConstraintLayout or if content is missing; JvmStatic lets
         * Java callers use bind directly.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchFormationItemBinding(view as ConstraintLayout, ViewCompat.requireViewById(view, R.id.content))
    }
}

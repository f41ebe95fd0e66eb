/*
 * Wraps a divider item whose only view is its FrameLayout root.
 */
package app.binding2

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

class ItemMatchFormationDividerBinding private constructor(
    private val rootView: FrameLayout,
    val content: FrameLayout
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * content and the root are the same FrameLayout; no child is looked up.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchFormationDividerBinding(
            view as FrameLayout, view
        )
    }
}

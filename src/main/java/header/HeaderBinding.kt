/*
 * Binds the header layout with only its root view, a ConstraintLayout; no child views are looked
 * up.
 */
package header

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** The header include: only its root is bound. */
class HeaderBinding private constructor(
    private val rootView: ConstraintLayout
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * bind casts the given view to ConstraintLayout, so a root of any other type throws
         * ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = HeaderBinding(
            view as ConstraintLayout
        )
    }
}

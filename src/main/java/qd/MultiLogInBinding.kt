/*
 * Holds typed references to the sign-in layout's views, all looked up once in bind from the
 * ConstraintLayout root; the private constructor leaves bind as the only way to build one.
 */
package qd

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** The sign-in screen: header, one button per sign-in way, and the terms. */
class MultiLogInBinding private constructor(
    private val rootView: ConstraintLayout,
    val headerResearch: TextView,
    val googleButton: Button,
    val facebookButton: Button,
    val phoneButton: Button,
    val headerOr: TextView,
    val emailLinkButton: Button,
    val txtTerms: TextView,
    val toolbarView: Toolbar
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Throws ClassCastException if the view is not a ConstraintLayout, and requireViewById
         * throws IllegalArgumentException if any of the eight ids is missing, so the layout must
         * hold every one. A view whose type differs from its field fails with ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = MultiLogInBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.headerResearch),
            ViewCompat.requireViewById(view, R.id.googleButton),
            ViewCompat.requireViewById(view, R.id.facebookButton),
            ViewCompat.requireViewById(view, R.id.phoneButton),
            ViewCompat.requireViewById(view, R.id.headerOr),
            ViewCompat.requireViewById(view, R.id.emailLinkButton),
            ViewCompat.requireViewById(view, R.id.txtTerms),
            ViewCompat.requireViewById(view, R.id.toolbarView)
        )
    }
}

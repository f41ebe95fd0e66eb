/*
 * Typed references to the ad item layout's four views, looked up once in bind from its
 * ConstraintLayout root.
 */
package qe

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** A custom ad item: background, image, icon and title. */
class AdItemBinding private constructor(
    private val rootView: ConstraintLayout,
    val viewBackground: View,
    val imgAd: ImageView,
    val imgIcon: ImageView,
    val txtTitle: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * The only way to build one: it throws if the root is not a ConstraintLayout or if any id
         * is missing.
         */
        @JvmStatic
        fun bind(view: View) = AdItemBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.viewBackground),
            ViewCompat.requireViewById(view, R.id.imgAd),
            ViewCompat.requireViewById(view, R.id.imgIcon),
            ViewCompat.requireViewById(view, R.id.txtTitle)
        )
    }
}

/*
 * Holds a post row's like and dislike images, its rating text and its share text, all under a
 * LinearLayout root.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** Binding of lt_blog_post_social: a post row's like and dislike buttons, its rating count and share. */
class LtBlogPostSocialBinding private constructor(
    private val rootView: LinearLayout,
    val imgLike: ImageView,
    val txtRating: TextView,
    val imgDislike: ImageView,
    val txtShare: TextView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The four children are looked up in the order imgLike, txtRating, imgDislike, txtShare. A
         * missing one, or a root that is not a LinearLayout, makes bind throw.
         */
        @JvmStatic
        fun bind(view: View) = LtBlogPostSocialBinding(
            view as LinearLayout,
            ViewCompat.requireViewById(view, R.id.imgLike),
            ViewCompat.requireViewById(view, R.id.txtRating),
            ViewCompat.requireViewById(view, R.id.imgDislike),
            ViewCompat.requireViewById(view, R.id.txtShare)
        )
    }
}

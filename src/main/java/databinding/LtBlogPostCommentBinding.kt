/*
 * Wraps a LinearLayout root and its txtComments text view.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** Binding of lt_blog_post_comment: a post row's comments button. */
class LtBlogPostCommentBinding private constructor(
    private val rootView: LinearLayout,
    val txtComments: TextView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Unlike the match rows, the root here must be a LinearLayout. Any other root throws
         * ClassCastException, and a missing txtComments throws IllegalArgumentException.
         */
        @JvmStatic
        fun bind(view: View) = LtBlogPostCommentBinding(
            view as LinearLayout,
            ViewCompat.requireViewById(view, R.id.txtComments)
        )
    }
}

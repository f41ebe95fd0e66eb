/*
 * Gives a post row's content block typed access to its title and description texts and to its
 * PollView.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R
import poll.PollView

/** Binding of lt_blog_post_content: a post row's title, lead and poll. */
class LtBlogPostContentBinding private constructor(
    private val rootView: LinearLayout,
    val txtTitle: TextView,
    val txtDescription: TextView,
    val pollView: PollView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Casts the root to LinearLayout and resolves the three children by id; a wrong root type
         * or any absent id throws at bind time.
         */
        @JvmStatic
        fun bind(view: View) = LtBlogPostContentBinding(
            view as LinearLayout,
            ViewCompat.requireViewById(view, R.id.txtTitle),
            ViewCompat.requireViewById(view, R.id.txtDescription),
            ViewCompat.requireViewById(view, R.id.pollView)
        )
    }
}

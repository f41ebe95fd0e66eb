package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** Binding of lt_blog_post_content: a post row's title and lead. */
class LtBlogPostContentBinding private constructor(
    private val rootView: LinearLayout,
    val txtTitle: TextView,
    val txtDescription: TextView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = LtBlogPostContentBinding(
            view as LinearLayout,
            ViewCompat.requireViewById(view, R.id.txtTitle),
            ViewCompat.requireViewById(view, R.id.txtDescription)
        )
    }
}

package etalon.sports.ru.blogs.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** Binding of item_blog_post_list: a post row; its author header is lt_blog_post_user_info. */
class ItemBlogPostListBinding private constructor(
    private val rootView: LinearLayout,
    val ltUserInfo: LtBlogPostUserInfoBinding
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemBlogPostListBinding(
            view as LinearLayout,
            LtBlogPostUserInfoBinding.bind(ViewCompat.requireViewById(view, R.id.ltUserInfo))
        )
    }
}

package etalon.sports.ru.blogs.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** Binding of lt_blog_post_user_info: a post row's author, date, draft mark and actions button. */
class LtBlogPostUserInfoBinding private constructor(
    private val rootView: LinearLayout,
    val imgAuthor: ImageView,
    val txtUserName: TextView,
    val txtStatus: TextView,
    val txtDate: TextView,
    val dividerDraft: View,
    val txtDraft: TextView,
    val imgMore: ImageView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = LtBlogPostUserInfoBinding(
            view as LinearLayout,
            ViewCompat.requireViewById(view, R.id.imgAuthor),
            ViewCompat.requireViewById(view, R.id.txtUserName),
            ViewCompat.requireViewById(view, R.id.txtStatus),
            ViewCompat.requireViewById(view, R.id.txtDate),
            ViewCompat.requireViewById(view, R.id.dividerDraft),
            ViewCompat.requireViewById(view, R.id.txtDraft),
            ViewCompat.requireViewById(view, R.id.imgMore)
        )
    }
}

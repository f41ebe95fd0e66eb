/*
 * Gives typed access to one chat message in the teaser: the message container, the user's image
 * and name, the message text and an error icon. bind finds them all once from the root.
 */
package etalon.sports.ru.match.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.match.R

/** Binding of item_match_summary_teaser_chat_message. */
class ItemMatchSummaryTeaserChatMessageBinding private constructor(
    private val rootView: ConstraintLayout,
    val layoutMessage: LinearLayout,
    val imgUser: ImageView,
    val txtMessage: TextView,
    val txtUserName: TextView,
    val errorIcon: ImageView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * requireViewById throws IllegalArgumentException for any missing id, and the cast throws
         * if the layout's top view is not a ConstraintLayout.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchSummaryTeaserChatMessageBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.layoutMessage),
            ViewCompat.requireViewById(view, R.id.imgUser),
            ViewCompat.requireViewById(view, R.id.txtMessage),
            ViewCompat.requireViewById(view, R.id.txtUserName),
            ViewCompat.requireViewById(view, R.id.errorIcon)
        )
    }
}

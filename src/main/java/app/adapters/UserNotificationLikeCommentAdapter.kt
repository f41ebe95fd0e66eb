/*
 * Binds UserNotificationLikeCommentModel entries into a UserNotificationLikeCommentViewHolder,
 * again over itemNotificationLike. It carries the widest set among the like delegates: string
 * callbacks for a user id, a blog post id and a news id, one taking a CommentModel with an
 * openComments flag, and the analytics callback. All of them are handed over once, when a holder
 * is made.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.inflate
import holders.UserNotificationLikeCommentViewHolder
import notification.UserNotification
import notification.UserNotificationLikeCommentModel
import res.Layouts

class UserNotificationLikeCommentAdapter(
    private val onOpenProfileListener: (uid: String) -> Unit,
    private val onOpenBlogPostListener: (postId: String) -> Unit,
    private val onOpenNewsListener: (newsId: String) -> Unit,
    private val onOpenCommentMessageListener: (commentModel: CommentModel, openComments: Boolean) -> Unit,
    private val onSendOpenNotificationAnalytics: (
        userNotification: UserNotification,
        closeScreen: Boolean
    ) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Three of the callbacks share the (String) -> Unit shape, so the argument order must
        // follow the holder constructor exactly. A swap would compile but route clicks to the
        // wrong action.
        return UserNotificationLikeCommentViewHolder(
            parent.inflate(Layouts.itemNotificationLike),
            onOpenProfileListener,
            onOpenBlogPostListener,
            onOpenNewsListener,
            onOpenCommentMessageListener,
            onSendOpenNotificationAnalytics
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is UserNotificationLikeCommentModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val viewHolder = holder as UserNotificationLikeCommentViewHolder
        val item = items[position] as UserNotificationLikeCommentModel
        viewHolder.bind(item)
    }
}

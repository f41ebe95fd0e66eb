/*
 * Plugs mention notifications into a delegating adapter over List<Any>. isForViewType claims
 * UserNotificationMentionModel rows, and onCreateViewHolder inflates the shared notification-like
 * layout with a holder built from the open-comment, notification-opened and url callbacks.
 * onBindViewHolder passes the row to that holder. A tap hands on the CommentModel carried by the
 * row.
 */
package notifications

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import complaint.ComplaintType
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.inflate
import etalon.tribuna.com.enums.ObjectType
import holders.UserNotificationLikeViewHolder
import notification.UserNotification
import notification.UserNotificationMentionModel
import reaction.Reaction
import res.Layouts
import target.ReactionTarget

/** Delegate for UserNotificationMentionModel rows: a comment that names the user; a tap opens it. */
class UserNotificationMentionAdapter(
    private val onOpenCommentMessageListener: (commentModel: CommentModel, openComments: Boolean) -> Unit,
    private val onOpenBlogPostListener: (postId: String) -> Unit,
    private val onOpenNewsListener: (newsId: String) -> Unit,
    private val onReportListener: (ComplaintType, String, String) -> Unit,
    private val onAddReactionListener: (Reaction, ObjectType, String, ReactionTarget?, Int) -> Unit,
    private val onOpenProfileListener: (uid: String) -> Unit,
    private val onSendOpenNotificationAnalytics: (userNotification: UserNotification, closeScreen: Boolean) -> Unit,
    private val isUserContent: (userId: String) -> Boolean,
    private val onOpenUrl: (String) -> Unit
) : AdapterDelegate<List<Any>>() {

    private class Holder(view: View, open: (CommentModel, Boolean) -> Unit, sent: (UserNotification, Boolean) -> Unit, url: (String) -> Unit) :
        UserNotificationLikeViewHolder<UserNotificationMentionModel>(view, url) {
        init {
            // The open is reported with closeScreen true before the comment opens with
            // openComments false; both calls read the row bound at the time of the tap.
            itemView.setOnClickListener {
                sent(item, true)
                open(item.comment, false)
            }
        }

        /**
         * Joins the notification text and the comment text with ": ", e.g. "mentioned you: nice
         * goal"; an empty notification text still leaves the leading colon.
         */
        override fun describe(item: UserNotificationMentionModel) = "${item.text}: ${item.comment.text}"
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(parent.inflate(Layouts.itemNotificationLike), onOpenCommentMessageListener, onSendOpenNotificationAnalytics, onOpenUrl)

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is UserNotificationMentionModel

    /**
     * The unchecked casts rely on isForViewType having matched this position.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
        (holder as Holder).bind(items[position] as UserNotificationMentionModel)
}

/*
 * Renders UserNotificationCommentBlogModel entries of a notification list with a CommentViewHolder
 * over the same itemComment layout that CommentListAdapter inflates. The holder gets six functions
 * at creation: five callbacks with the shown signatures, plus isUserContent, which maps a user id
 * to a Boolean the holder can consult. All items later bound into that holder share these
 * functions.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import complaint.ComplaintType
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.inflate
import etalon.tribuna.com.enums.ObjectType
import app.country.ui.CommentViewHolder
import notification.UserNotification
import notification.UserNotificationCommentBlogModel
import reaction.Reaction
import res.Layouts
import target.ReactionTarget

class UserNotificationCommentAdapter(
    private val onOpenCommentMessageListener: (commentModel: CommentModel, openComments: Boolean) -> Unit,
    private val onReportListener: (commentModel: ComplaintType, id: String, objectType: String) -> Unit,
    private val onAddReactionListener: (
        reaction: Reaction,
        objectTypeId: ObjectType,
        contentID: String,
        reactionTarget: ReactionTarget?,
        versionIndex: Int
    ) -> Unit,
    private val onOpenProfileListener: (uid: String) -> Unit,
    private val onSendOpenNotificationAnalytics: (
        userNotification: UserNotification,
        closeScreen: Boolean
    ) -> Unit,
    private val isUserContent: (userId: String) -> Boolean
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // This CommentViewHolder comes from app.country.ui, not from the holders package that
        // CommentListAdapter uses, so the two comment lists share a layout but not a holder class.
        return CommentViewHolder(
            parent.inflate(Layouts.itemComment),
            onOpenCommentMessageListener,
            onReportListener,
            onAddReactionListener,
            onOpenProfileListener,
            onSendOpenNotificationAnalytics,
            isUserContent
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is UserNotificationCommentBlogModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The casts rely on isForViewType accepting only UserNotificationCommentBlogModel.
        val viewHolder = holder as CommentViewHolder
        val item = items[position] as UserNotificationCommentBlogModel
        viewHolder.bind(item)
    }
}

/*
 * Renders one comment row in a RecyclerView and hands each user action to the callbacks given to
 * the constructor. bind stores the current CommentItem and fills the avatar, author line, date,
 * text, reaction state and count. The click handlers are set once in init and read that stored
 * item when they fire, so bind must run before any click reaches them. Like and dislike taps
 * choose a ReactionAction from the buttons' selected states, report it, then flip those states
 * locally. The overflow menu is built lazily on its first tap and is filtered by whether the
 * comment is the user's own.
 */
package app.country.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.blog.R as BlogR
import app.comments.R
import app.comments.model.CommentItem
import app.comments.model.ListItem
import app.notifications.R as NotificationsR
import app.rating.ReactionAction
import enums.ReactionType
import app.status.bindStatus
import complaint.ComplaintType
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.createMoreMenu
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.extension.makeBold
import etalon.tribuna.com.enums.ObjectType

class CommentViewHolder(
    view: View,
    onOpenCommentMessageListener: (commentModel: CommentModel, openKeyboard: Boolean) -> Unit,
    onReportListener: (type: ComplaintType, objectId: String, title: String) -> Unit,
    onAddReactionListener:
        (
        reactionAction: ReactionAction,
        objectType: ObjectType,
        objectId: String,
        reactionType: ReactionType,
        reactionSubType: Int
    ) -> Unit,
    onOpenProfileListener: (userId: String) -> Unit,
    onSendOpenNotificationAnalytics: (item: ListItem, openKeyboard: Boolean) -> Unit,
    isUserContent: (id: String) -> Boolean,
) : RecyclerView.ViewHolder(view) {
    /**
     * Set only by bind. Every click handler reads it, so a click before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: CommentItem

    private val layout: ConstraintLayout = view.findViewById(R.id.comment_layout)
    private val likeButton: ImageView = view.findViewById(R.id.img_like)
    private val dislikeButton: ImageView = view.findViewById(R.id.img_dislike)
    private val reactCountView: TextView = view.findViewById(R.id.txt_react_count)
    private val avatarView by lazy { view.findViewById<ImageView>(R.id.img_avatar) }
    private val replyView: TextView = view.findViewById(R.id.txt_reply)
    private val nameView by lazy { view.findViewById<TextView>(R.id.txt_name) }
    private val statusView by lazy { view.findViewById<TextView>(R.id.txt_status) }
    private val dateView by lazy { view.findViewById<TextView>(R.id.txt_date) }
    private val textView by lazy { view.findViewById<TextView>(R.id.txt_text) }
    private val moreButton by lazy { view.findViewById<ImageView>(BlogR.id.img_more) }
    /**
     * Built on first use, anchored to moreButton. Only action_report calls back, passing the
     * comment id with COMMENT as the title. The listener returns true, so every click counts as
     * handled.
     */
    private val menu by lazy {
        val menu = PopupMenu(itemView.context, moreButton)
        menu.inflate(R.menu.comment_menu)
        menu.setOnMenuItemClickListener {
            when (it.itemId) {
                BlogR.id.action_report -> {
                    val commentId = item.comment.id
                    onReportListener.invoke(ComplaintType.NEWS, commentId, ObjectType.COMMENT.name)
                }
            }
            true
        }
        menu
    }
    /**
     * Wraps the PopupMenu's MenuBuilder, so first access also builds menu. The wrapper is created
     * once and then reused by every later tap.
     */
    private val moreMenu by lazy {
        moreButton.createMoreMenu(menu.menu as MenuBuilder)
    }

    init {
        replyView.setOnClickListener {
            // Read once so the analytics call and the open call both receive the same item.
            val item = item
            onSendOpenNotificationAnalytics(item, true)
            onOpenCommentMessageListener(item.comment, true)
        }
        avatarView.setOnClickListener { onOpenProfileListener(item.comment.user.id) }
        // Visibility is recomputed on each tap, because a recycled holder may show another owner's
        // comment. For the user's own comment, edit and delete are shown and complain is hidden;
        // for anyone else's it is the reverse.
        moreButton.setOnClickListener {
            val isUser = isUserContent.invoke(item.comment.id)
            menu.menu.run {
                findItem(BlogR.id.action_share).isVisible = false
                findItem(R.id.action_complain).isVisible = !isUser
                findItem(R.id.action_edit).isVisible = isUser
                findItem(R.id.action_delete).isVisible = isUser
                findItem(R.id.action_reply).isVisible = false
                findItem(R.id.action_copy).isVisible = false
                findItem(R.id.action_hide).isVisible = false
            }

            moreMenu.show()
        }
        avatarView.setOnClickListener { onOpenProfileListener(item.comment.user.id) }
        itemView.setOnClickListener {
            val item = item
            onSendOpenNotificationAnalytics(item, false)
            onOpenCommentMessageListener(item.comment, false)
        }
        // Example: like already selected gives DELETE and clears it. Dislike selected gives
        // REVERSE, selects like and clears dislike. Neither selected gives RATE. The count text is
        // not changed here; it changes only on the next bind.
        likeButton.setOnClickListener {
            onAddReactionListener.invoke(
                if (likeButton.isSelected) ReactionAction.DELETE
                else if (dislikeButton.isSelected) ReactionAction.REVERSE
                else ReactionAction.RATE,
                ObjectType.COMMENT,
                item.comment.id,
                ReactionType.LIKE,
                1,
            )
            likeButton.isSelected = !likeButton.isSelected
            dislikeButton.isSelected = false
        }
        // Mirrors the like handler with the roles swapped, using DISLIKE and the same subtype 1.
        dislikeButton.setOnClickListener {
            onAddReactionListener.invoke(
                if (dislikeButton.isSelected) ReactionAction.DELETE
                else if (likeButton.isSelected) ReactionAction.REVERSE
                else ReactionAction.RATE,
                ObjectType.COMMENT,
                item.comment.id,
                ReactionType.DISLIKE,
                1,
            )
            dislikeButton.isSelected = !dislikeButton.isSelected
            likeButton.isSelected = false
        }
    }

    private fun setReactCount(reactCount: Int) {
        reactCountView.text = reactCount.toString()
        reactCountView.visibility = if (reactCount == 0) View.GONE else View.VISIBLE
        // Attach the dislike button after the count, or after the anchor while the count is hidden
        val set = ConstraintSet()
        // Cloning copies the layout's current constraints, so applyTo changes only the dislike
        // button's start edge. Example: count 0 hides the count and puts the dislike button after
        // react_anchor; count 3 shows "3" and puts it after the count.
        set.clone(layout)
        val rightId = if (reactCount == 0) R.id.react_anchor else R.id.txt_react_count
        set.connect(R.id.img_dislike, ConstraintSet.START, rightId, ConstraintSet.END)
        set.applyTo(layout)
    }

    /**
     * Views are recycled, so every field is rewritten on each call, including both selected
     * states, which are taken from the model's reaction.
     */
    fun bind(item: CommentItem) {
        this.item = item
        val commentModel = item.comment
        avatarView.loadAvatar(commentModel.user.avatarUrl, commentModel.user.defaultAvatar)
        likeButton.isSelected = commentModel.reaction == ReactionType.LIKE
        dislikeButton.isSelected = commentModel.reaction == ReactionType.DISLIKE
        val text =
            itemView.context.getString(NotificationsR.string.comment_author_title, commentModel.user.name)
        // The first occurrence of the name in the formatted title sets the bold range. Example:
        // for the title "by Ann", start is 3 and end is 6.
        val start = text.indexOf(commentModel.user.name)
        val end = text.indexOf(commentModel.user.name) + commentModel.user.name.length
        // Resets the typeface so that only the span makes the name bold.
        nameView.typeface = Typeface.DEFAULT
        val spanStr = SpannableStringBuilder()
        spanStr.append(text)
        spanStr.makeBold(start, end)
        nameView.text = spanStr
        dateView.text = formatDate(commentModel.date)
        textView.text = commentModel.text
        setReactCount(commentModel.reactCount)
        // Reads the user from item.comment, the same model held in commentModel.
        statusView.bindStatus(item.comment.user)
    }
}

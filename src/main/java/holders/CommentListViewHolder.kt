/*
 * Binds one comment to a RecyclerView row and routes each of its taps to a callback. bind stores
 * the comment and fills the avatar, name, date, text, like and dislike state, reaction count and
 * replies count. The listeners set in init read item only when tapped, so bind must come first.
 * The popup menu is built on first use. Each opening copies item into menuItem, chooses the
 * visible actions by ownership and moderator status, and reports the opening. Closing the menu
 * reports the same id. Likes and dislikes go through react, which chooses rate, reverse or delete
 * from the current reaction.
 */
package holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import complaint.ComplaintType
import content.ContentModel
import copy.CommentCopy
import enums.ReactionType
import etalon.sports.ru.R
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.extension.setWebLinks
import etalon.tribuna.com.enums.ObjectType
import reaction.Reaction
import target.ReactionTarget

/**
 * A comment row: author, date, text, its replies count (a tap opens the replies under it), like / dislike with the
 * count, and a menu to reply, copy, report or block (a moderator's: ban), and to edit or delete one's own comment.
 */
class CommentListViewHolder(
    view: View,
    openContentListener: (chatModel: ContentModel, openComments: Boolean) -> Unit,
    openContentParentListener: (id: String, objectType: ObjectType) -> Unit,
    onReportListener: (commentModel: ComplaintType, id: String, objectType: String) -> Unit,
    private val onAddReactionListener: (Reaction, ObjectType, String, ReactionTarget?, Int) -> Unit,
    onCopyComment: (model: CommentCopy) -> Unit,
    onOpenPopupMenuListener: (id: String) -> Unit,
    onClosePopupMenuListener: (id: String) -> Unit,
    private val onOpenUrl: (url: String) -> Unit,
    onOpenThread: (id: String) -> Unit,
    onEditComment: (model: CommentModel) -> Unit,
    onDeleteComment: (id: String) -> Unit,
    onBlockUser: (userId: String) -> Unit,
    onTemporaryBanUser: (userId: String) -> Unit,
    isModerator: () -> Boolean
) : RecyclerView.ViewHolder(view) {

    /**
     * Set by bind. A tap before the first bind throws, because this is lateinit.
     */
    private lateinit var item: CommentModel
    // The comment that the open menu was opened on: a rebind while it is open doesn't change what it acts on.
    private lateinit var menuItem: CommentModel

    private val avatarView: ImageView = view.findViewById(R.id.img_avatar)
    private val nameView: TextView = view.findViewById(R.id.txt_name)
    private val dateView: TextView = view.findViewById(R.id.txt_date)
    private val textView: TextView = view.findViewById(R.id.txt_text)
    private val replyView: TextView = view.findViewById(R.id.txt_reply)
    private val likeButton: ImageView = view.findViewById(R.id.img_like)
    private val dislikeButton: ImageView = view.findViewById(R.id.img_dislike)
    private val reactCountView: TextView = view.findViewById(R.id.txt_react_count)
    private val moreButton: ImageView = view.findViewById(R.id.img_more)

    /**
     * One popup per holder, inflated once from the shared comment menu. Its listeners use
     * menuItem, the comment it was opened on.
     */
    private val menu by lazy {
        PopupMenu(itemView.context, moreButton).apply {
            inflate(R.menu.comment_menu)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    // Reply opens the comment with openComments set to true; a plain row tap
                    // passes false.
                    R.id.action_reply -> openContentListener(menuItem, true)
                    R.id.action_copy -> onCopyComment(CommentCopy(menuItem.id, menuItem.text))
                    R.id.action_complain -> onReportListener(ComplaintType.NEWS, menuItem.id, ObjectType.COMMENT.name)
                    R.id.action_edit -> onEditComment(menuItem)
                    R.id.action_delete -> onDeleteComment(menuItem.id)
                    R.id.action_block -> onBlockUser(menuItem.user.id)
                    R.id.action_ban -> onTemporaryBanUser(menuItem.user.id)
                }
                // Returning true marks every click as handled, including an id that none of the
                // branches matches.
                true
            }
            // Paired with onOpenPopupMenuListener, which is called when the menu opens: both
            // receive the id of the same menuItem.
            setOnDismissListener { onClosePopupMenuListener(menuItem.id) }
        }
    }

    init {
        itemView.setOnClickListener { openContentListener(item, false) }
        replyView.setOnClickListener { onOpenThread(item.id) }
        avatarView.setOnClickListener { openContentParentListener(item.user.id, ObjectType.COMMENT) }
        moreButton.setOnClickListener {
            menuItem = item
            menu.menu.run {
                // These three entries are always hidden in this row.
                for (id in listOf(R.id.action_share, R.id.action_report, R.id.action_hide)) findItem(id).isVisible = false
                findItem(R.id.action_complain).isVisible = !item.isOwn
                findItem(R.id.action_block).isVisible = !item.isOwn
                // Ban is shown only for someone else's comment, and only if isModerator() is true
                // when the menu opens. It is asked again on every opening.
                findItem(R.id.action_ban).isVisible = !item.isOwn && isModerator()
                findItem(R.id.action_edit).isVisible = item.isOwn
                findItem(R.id.action_delete).isVisible = item.isOwn
            }
            // Reported before show(), so the open callback always comes before the dismiss
            // callback.
            onOpenPopupMenuListener(item.id)
            menu.show()
        }
        likeButton.setOnClickListener { react(ReactionType.LIKE) }
        dislikeButton.setOnClickListener { react(ReactionType.DISLIKE) }
    }

    /**
     * Chooses the action from the current reaction. For example, tapping like with reaction LIKE
     * gives DELETE, with null or NONE gives RATE, and with DISLIKE gives REVERSE. The same applies
     * with like and dislike swapped.
     */
    private fun react(type: ReactionType) {
        val action = when (item.reaction) {
            type -> Reaction.DELETE
            null, ReactionType.NONE -> Reaction.RATE
            else -> Reaction.REVERSE
        }
        // Always sends a count of 1 for this comment's id, with the tapped type as the target.
        onAddReactionListener(action, ObjectType.COMMENT, item.id, type, 1)
    }

    fun bind(item: CommentModel) {
        this.item = item
        // The default avatar is passed along with the URL, as the fallback for loadAvatar.
        avatarView.loadAvatar(item.user.avatarUrl, item.user.defaultAvatar)
        nameView.text = item.user.name
        dateView.text = formatDate(item.date)
        textView.text = item.text
        textView.setWebLinks(itemView, onOpenUrl)
        // The selected state comes from the reaction alone: NONE or null leaves both buttons
        // unselected.
        likeButton.isSelected = item.reaction == ReactionType.LIKE
        dislikeButton.isSelected = item.reaction == ReactionType.DISLIKE
        reactCountView.text = item.reactionCount.toString()
        replyView.text = item.repliesCount.toString()
    }
}

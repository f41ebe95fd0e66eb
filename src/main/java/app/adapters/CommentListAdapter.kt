/*
 * Renders CommentModel rows in the same delegate-based list, building a CommentListViewHolder over
 * the itemComment layout. The thirteen callbacks and the isModerator function go to the holder
 * once, when it is created, and every comment it later binds shares them. isModerator is passed as
 * a function rather than a Boolean, so this class never reads it itself. Binding passes only the
 * CommentModel found at the position.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import complaint.ComplaintType
import content.ContentModel
import copy.CommentCopy
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.inflate
import etalon.tribuna.com.enums.ObjectType
import holders.CommentListViewHolder
import reaction.Reaction
import res.Layouts
import target.ReactionTarget

class CommentListAdapter(
    private val openContentListener: (chatModel: ContentModel, openComments: Boolean) -> Unit,
    private val openContentParentListener: (id: String, objectType: ObjectType) -> Unit,
    private val onReportListener: (commentModel: ComplaintType, id: String, objectType: String) -> Unit,
    private val onAddReactionListener: (
        reaction: Reaction,
        objectTypeId: ObjectType,
        contentID: String,
        reactionTarget: ReactionTarget?,
        versionIndex: Int
    ) -> Unit,
    private val onCopyComment: (model: CommentCopy) -> Unit,
    private val onOpenPopupMenuListener: (id: String) -> Unit,
    private val onClosePopupMenuListener: (id: String) -> Unit,
    private val onOpenUrl: (url: String) -> Unit,
    private val onOpenThread: (id: String) -> Unit,
    private val onEditComment: (model: CommentModel) -> Unit,
    private val onDeleteComment: (id: String) -> Unit,
    private val onBlockUser: (userId: String) -> Unit,
    private val onTemporaryBanUser: (userId: String) -> Unit,
    private val isModerator: () -> Boolean
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Argument order must match the CommentListViewHolder constructor. Several callbacks share
        // the (String) -> Unit shape, so swapping two of them would still compile but wire the
        // wrong action.
        return CommentListViewHolder(
            parent.inflate(Layouts.itemComment),
            openContentListener,
            openContentParentListener,
            onReportListener,
            onAddReactionListener,
            onCopyComment,
            onOpenPopupMenuListener,
            onClosePopupMenuListener,
            onOpenUrl,
            onOpenThread,
            onEditComment,
            onDeleteComment,
            onBlockUser,
            onTemporaryBanUser,
            isModerator
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Only CommentModel items are claimed, which keeps the casts in onBindViewHolder valid for
        // positions routed here.
        return items[position] is CommentModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so partial updates still trigger a full bind of the comment.
        val viewHolder = holder as CommentListViewHolder
        val item = items[position] as CommentModel
        viewHolder.bind(item)
    }
}

/*
 * Drives a RecyclerView of user notifications and feed messages from one shared mutable item list,
 * which is rendered through the registered delegates with a placeholder fallback. Callers replace
 * the whole list through setItems, which diffs it against a snapshot of the old contents. They can
 * also patch it in place: reactions on a chat message or comment, and an error row toggled above
 * the footer. Binding also tracks how far the user has scrolled and batches the ids of newly
 * reached feed items for the scroll listener.
 */
package ui.feed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import adapter.BaseDelegateAdapter

import chat.ChatMessage

import complaint.ComplaintType

import diff.ListDiffCallback

import error.ErrorAdapterDelegate
import error.ErrorItem

import etalon.sports.ru.comment.model.CommentModel
import etalon.tribuna.com.enums.ObjectType

import feed.ChatMessageFeedItem
import feed.CommentFeedItem
import feed.FeedItem
import feed.FooterItem

import app.adapters.PlaceholderAdapterDelegate
import notifications.UserNotificationChatAdapter
import app.adapters.UserNotificationCommentAdapter
import app.adapters.UserNotificationLabelAdapter
import app.adapters.UserNotificationLikeBlogAdapter
import app.adapters.UserNotificationLikeChatAdapter
import app.adapters.UserNotificationLikeCommentAdapter
import notifications.UserNotificationMentionAdapter

import placeholder.PlaceholderAdapter

import prize.Prize

import prizes.PrizeAdapterDelegate

import reaction.Reaction
import reaction.UserReaction

import stub.StubAdapterDelegate

import target.ReactionTarget

class MessageFeedAdapter(
    onOpenCommentMessageListener: (CommentModel, Boolean) -> Unit,
    onOpenChatMessageListener: (ChatMessage, Boolean) -> Unit,
    onOpenBlogPostListener: (String) -> Unit,
    onOpenNewsListener: (String) -> Unit,
    onReportListener: (ComplaintType, String, String) -> Unit,
    onAddReactionListener: (Reaction, ObjectType, String, ReactionTarget?, Int) -> Unit,
    onOpenProfileListener: (String) -> Unit,
    onErrorNotifyListener: (String) -> Unit,
    onSendOpenNotificationAnalytics: (FeedItem, Boolean) -> Unit,
    prizeClickListener: (Prize) -> Unit,
    prizesScrollListener: () -> Unit,
    prizesShownListener: () -> Unit,
    onScrollViewListener: (ArrayList<String>) -> Unit,
    onOpenUrl: (String) -> Unit
) : BaseDelegateAdapter<MutableList<Any>>() {

    /**
     * Highest adapter position bound so far; it starts at 0, so position 0 is never recorded as
     * viewed, and scrolling back never records an item again.
     */
    private var lastBoundPosition = 0
    private val scrollListener = onScrollViewListener
    /**
     * Ids waiting to be reported; filled on bind, emptied after every report and by
     * clearViewedIds.
     */
    private val viewedIds = ArrayList<String>()

    init {
        // Starts with an empty list so the mutators below work before setItems; any item that no
        // delegate claims is shown by the PlaceholderAdapter fallback.
        this.items = ArrayList()
        this.delegatesManager.addDelegate(UserNotificationLabelAdapter())
            .addDelegate(
                UserNotificationLikeChatAdapter(
                    onOpenProfileListener,
                    onOpenChatMessageListener,
                    onSendOpenNotificationAnalytics
                )
            )
            .addDelegate(
                UserNotificationLikeCommentAdapter(
                    onOpenProfileListener,
                    onOpenBlogPostListener,
                    onOpenNewsListener,
                    onOpenCommentMessageListener,
                    onSendOpenNotificationAnalytics
                )
            )
            .addDelegate(
                UserNotificationLikeBlogAdapter(
                    onOpenProfileListener,
                    onOpenBlogPostListener,
                    onSendOpenNotificationAnalytics
                )
            )
            .addDelegate(
                UserNotificationCommentAdapter(
                    onOpenCommentMessageListener,
                    onReportListener,
                    onAddReactionListener,
                    onOpenProfileListener,
                    onSendOpenNotificationAnalytics,
                    AlwaysFalseStringA
                )
            )
            .addDelegate(
                UserNotificationChatAdapter(
                    onOpenChatMessageListener,
                    onAddReactionListener,
                    onOpenProfileListener,
                    onSendOpenNotificationAnalytics,
                    onOpenUrl
                )
            )
            .addDelegate(
                UserNotificationMentionAdapter(
                    onOpenCommentMessageListener,
                    onOpenBlogPostListener,
                    onOpenNewsListener,
                    onReportListener,
                    onAddReactionListener,
                    onOpenProfileListener,
                    onSendOpenNotificationAnalytics,
                    AlwaysFalseStringB,
                    onOpenUrl
                )
            )
            .addDelegate(StubAdapterDelegate())
            .addDelegate(PrizeAdapterDelegate(prizeClickListener, prizesScrollListener, prizesShownListener))
            .addDelegate(ErrorAdapterDelegate(onErrorNotifyListener))
            .addDelegate(PlaceholderAdapterDelegate())
            .setFallbackDelegate(PlaceholderAdapter<MutableList<Any>>())
    }

    /**
     * Gives -1 when there is no error row or the list is null.
     */
    private fun indexOfErrorItem() = items?.indexOfFirst { it is ErrorItem } ?: -1

    /**
     * Matches a chat message by message.id or a comment by comment.id and returns the first hit; a
     * null id matches nothing unless an item's own id is null.
     */
    private fun findItemById(commentMessageId: String?) =
        (items.orEmpty().find {
            (it is ChatMessageFeedItem && it.message.id == commentMessageId) ||
                    (it is CommentFeedItem && it.comment.id == commentMessageId)
        }) as? FeedItem

    /**
     * Looks the item up by equality, so the result is the position of the first equal element.
     */
    private fun indexOfItem(position: Any) = items.orEmpty().indexOf(position)

    private fun hasErrorItem() = items?.any { it is ErrorItem } == true

    fun addReaction(inputUserReaction: UserReaction, messageId: String) {
        // Unknown ids are ignored and nothing is notified.
        findItemById(messageId)?.let { item ->
            val index = indexOfItem(item)
            // findItemById only returns these two kinds, so the when needs no else branch.
            when (item) {
                is ChatMessageFeedItem -> item.message.addReaction(inputUserReaction)
                is CommentFeedItem -> item.comment.addReaction(inputUserReaction)
            }
            // Rebinds just that row so the new reaction shows.
            notifyItemChanged(index)
        }
    }

    fun addReactionWithCount(
        inputUserReaction: UserReaction,
        messageId: String,
        reactionCount: Int
    ) {
        findItemById(messageId)?.let { item ->
            val index = indexOfItem(item)
            when (item) {
                is ChatMessageFeedItem -> {
                    val chatMessageModel = item.message
                    chatMessageModel.addReaction(inputUserReaction)
                    // reactionCount is added as a delta, not assigned: a message at 5 with
                    // reactionCount 1 ends at 6, and -1 would bring it to 4.
                    chatMessageModel.reactionCount += reactionCount
                }

                is CommentFeedItem -> {
                    val model = item.comment
                    model.addReaction(inputUserReaction)
                    model.reactionCount += reactionCount
                }
            }
            notifyItemChanged(index)
        }
    }

    fun clearViewedIds() {
        viewedIds.clear()
    }

    /**
     * Hands out the live list, not a copy, so later binds and clears change what the caller holds.
     */
    fun getViewedIds() = viewedIds

    fun findFirstCommentId(): String? {
        // Returns the id of the first FeedItem with no parentId, or null when there is none.
        return items.orEmpty().find { it is FeedItem && it.parentId == null }
            ?.let { (it as FeedItem).id }
    }

    fun setItems(list: List<Any>) {
        // Snapshot of the current items for the diff
        val oldItems = this.items?.toMutableList() ?: emptyList()
        // The list object itself is reused and only its contents are replaced, which is why the
        // snapshot above has to be a copy.
        this.items?.clear()
        this.items?.addAll(list)

        // Move detection is off, so reordered items are dispatched as removals plus insertions;
        // the diff runs synchronously on the calling thread.
        with(DiffUtil.calculateDiff(ListDiffCallback(this.items.orEmpty(), oldItems), false)) {
            dispatchUpdatesTo(this@MessageFeedAdapter)
        }
    }

    /**
     * Keeps at most one error row: showing adds one only if none exists, hiding removes one only
     * if present, so repeated calls with the same flag do nothing.
     */
    fun setErrorState(error: Boolean, e: Throwable?) {
        val hasError = hasErrorItem()
        if (error && !hasError) {
            // The error row goes directly above the first FooterItem, so a footer must already be
            // in the list when an error is shown.
            val index = items.orEmpty().indexOfFirst { it is FooterItem }
            items?.add(index, ErrorItem(e))
            this.notifyItemInserted(index)
        } else if (!error && hasError) {
            val index = indexOfErrorItem()

            items?.removeAt(index)
            this.notifyItemRemoved(index)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // Uses the holder's current adapter position rather than the position argument; it is
        // RecyclerView.NO_POSITION (-1) for a holder without a position, which fails the check
        // below.
        val index = holder.adapterPosition
        // Collect ids of newly shown items and report them every fourth new position
        if (lastBoundPosition < index) {
            lastBoundPosition = index
            val item = items?.get(index)
            if (item is FeedItem) {
                viewedIds.add(item.id)
            }
            // Reports when the new high mark is a multiple of 4: binding 1, 2 and 3 buffers three
            // ids, and binding 4 sends all four; positions skipped by a fast scroll are never
            // buffered, and a jump from 3 to 5 delays the report until a later mark such as 8.
            if (lastBoundPosition % 4 == 0) {
                // The listener gets the same list object that is cleared right after it returns,
                // so it must copy anything it keeps.
                scrollListener.invoke(viewedIds)
                viewedIds.clear()
            }
        }
    }

    companion object
}

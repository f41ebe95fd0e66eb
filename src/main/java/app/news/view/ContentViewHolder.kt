package app.news.view

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentListStyle
import app.text.ShareTextFormatter
import databinding.LtBlogPostCommentBinding
import databinding.LtBlogPostContentBinding
import databinding.LtBlogPostSocialBinding
import domain.VoteType
import enums.ReactionType
import etalon.tribuna.com.enums.ObjectType
import model.StructuredDescriptionItem

/**
 * A content row: its content (title, lead and the lead's poll: a tap on an option votes), its social row (like,
 * rating count, dislike, share) and its comments button. A tap on the row hands the item on; like and dislike rate the item by one; share hands on
 * its type and title; comments hands on its id.
 */
abstract class ContentViewHolder(
    view: View,
    private val contentBinding: LtBlogPostContentBinding,
    private val socialBinding: LtBlogPostSocialBinding,
    private val commentBinding: LtBlogPostCommentBinding,
    private val linkListener: (url: String) -> Unit,
    private val onClickListener: (Any) -> Unit,
    private val onPollListener: (contentId: String, pollId: String, questionId: String, answerId: String) -> Unit,
    private val onCommentListener: (objectType: ObjectType, commentsCount: String, style: CommentListStyle) -> Unit,
    private val reactionListener: (objectType: ReactionType, targetObjectType: ObjectType, targetObjectId: String, ratingType: VoteType, ratingValue: Int) -> Unit,
    private val onShareListener: (objectType: String, image: String?, shareData: String?) -> Unit
) : RecyclerView.ViewHolder(view) {

    abstract val objectType: ObjectType

    private lateinit var item: ContentItem

    /** How the lead is shown: whole. */
    enum class LeadInfo { FULL }

    init {
        itemView.setOnClickListener { onClickListener(item) }
        socialBinding.imgLike.setOnClickListener { rate(VoteType.LIKE) }
        socialBinding.imgDislike.setOnClickListener { rate(VoteType.DISLIKE) }
        socialBinding.txtShare.setOnClickListener { onShareListener(objectType.name, null, item.title) }
        commentBinding.txtComments.setOnClickListener { onCommentListener(objectType, item.id, CommentListStyle.ICON) }
    }

    private fun rate(vote: VoteType) = reactionListener(ReactionType.RATE, objectType, item.id, vote, 1)

    open fun bind(item: ContentItem) {
        this.item = item
        contentBinding.txtTitle.text = item.title
        bindDescription(contentBinding, item.id, item.structuredDescription.filterIsInstance<StructuredDescriptionItem>(), LeadInfo.FULL)
        contentBinding.pollView.show(item.structuredDescription.firstNotNullOfOrNull { (it as? StructuredDescriptionItem)?.poll }) { poll, option ->
            onPollListener(item.id, poll.id, option.questionId, option.answerId)
        }
        socialBinding.txtRating.text = item.reactCount.toString()
    }

    open fun bindDescription(
        viewBinding: LtBlogPostContentBinding,
        contentId: String,
        structuredDescription: List<StructuredDescriptionItem>,
        leadType: LeadInfo
    ) {
        viewBinding.txtDescription.isVisible = structuredDescription.isNotEmpty()
        viewBinding.txtDescription.text = SpannableStringBuilder().also {
            ShareTextFormatter.appendStructuredDescription(it, false, structuredDescription, linkListener)
        }
    }
}

/*
 * Binds one blog post into a list row. The constructor hands three sub-layout bindings and the
 * shared callbacks up to ContentViewHolder, and this class adds the author header, the draft
 * marker and a more-actions menu. bindBlogPost must run before any click, because every click
 * handler and menu action reads the lateinit blogPost. Tapping the more icon first sets which menu
 * items are visible from isUserContent and isModerator, then notifies onOpenPopupMenuListener and
 * shows the popup. A chosen item clears popupActive and is routed by its id to one of the
 * constructor callbacks.
 */
package blog

import android.view.View

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

import databinding.LtBlogPostContentBinding
import databinding.LtBlogPostCommentBinding
import databinding.LtBlogPostSocialBinding

import etalon.sports.ru.blogs.databinding.ItemBlogPostListBinding
import etalon.sports.ru.extension.createMenuPopup
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.extension.toDisplayDate
import etalon.tribuna.com.enums.ObjectType

import app.news.view.ContentViewHolder

import app.comments.CommentListStyle

import model.BlogPostModel as BlogPost
import model.StructuredDescriptionItem

import enums.ReactionType

import status.showUserStatus

import domain.PublicationStatus as PublishStatus
import domain.VoteType as RatingType

/**
 * Each constructor lambda is stored only through the listeners and closures that use it, so the
 * holder keeps no per-row state except the bound post and the popup flag.
 */
class BlogPostItemHolder(
    view: View,
    linkListener: (url: String) -> Unit,
    onClickListener: (item: BlogPost) -> Unit,
    onPollListener: (blogPostId: String, pollId: String, questionId: String, answerId: String) -> Unit,
    onCommentListener: (objectType: ObjectType, commentsCount: String, style: CommentListStyle) -> Unit,
    reactionListener: (objectType: ReactionType, targetObjectType: ObjectType, targetObjectId: String, ratingType: RatingType, ratingValue: Int) -> Unit,
    onShareListener: (objectType: String, image: String?, shareData: String?) -> Unit,
    onUserClickListener: (userId: String) -> Unit,
    onComplaintBlogPost: (blogPostId: String) -> Unit,
    onRemoveBlogPost: (blogPostId: String) -> Unit,
    onCreateOrEditBlogPost: (blogPostId: String?) -> Unit,
    onBanUser: (userId: String) -> Unit,
    onTemporaryBanUser: (userId: String) -> Unit,
    isUserContent: (userId: String) -> Boolean,
    isModerator: () -> Boolean,
    onOpenPopupMenuListener: (blogPostId: String) -> Unit,
    onClosePopupMenuListener: (blogPostId: String) -> Unit,
    fakeUserBanListener: (userId: String) -> Unit,
    fakeUserReportListener: (userId: String) -> Unit,

    ) : ContentViewHolder(
    view,
    LtBlogPostContentBinding.bind(view.findViewById(R.id.ltBlogPostContent)),
    LtBlogPostSocialBinding.bind(view.findViewById(R.id.ltBlogPostSocial)),
    LtBlogPostCommentBinding.bind(view.findViewById(R.id.ltBlogPostComment)),
    linkListener,
    onClickListener as (Any) -> Unit,
    onPollListener,
    onCommentListener,
    reactionListener,
    onShareListener

) {
    override val objectType: ObjectType = ObjectType.BLOGPOST

    // The row binding is created on first access by binding itemView through ViewBindingFactory.
    private val viewBinding: ItemBlogPostListBinding by LazyViewBindingProperty(ViewBindingFactory())

    // Set only by bindBlogPost. Touching the author, avatar, name or more icon, or picking a menu
    // item, before the first bind throws UninitializedPropertyAccessException.
    private lateinit var blogPost: BlogPost

    // Built on first access, which is the first tap on the more icon, and then kept for the
    // holder's life. Because the click listener reads blogPost when an item is picked, it acts on
    // whichever post is bound at that moment.
    private val popupMenu by lazy {
        PopupMenu(itemView.context, viewBinding.ltUserInfo.imgMore)
            .apply {
                inflate(R.menu.popup_my_comment)

                // Items tied to the author (the ban actions, the fake-user actions) do nothing
                // when the post has no author.
                setOnMenuItemClickListener { item ->
                    popupActive = false
                    when (item.itemId) {
                        R.id.menuEdit -> onCreateOrEditBlogPost(blogPost.id)
                        R.id.menuRemove -> onRemoveBlogPost(blogPost.id)
                        R.id.menuComplaint -> onComplaintBlogPost(blogPost.id)
                        R.id.menuBan -> blogPost.author?.let { onBanUser(it.userId) }
                        R.id.menuTemporaryBan -> blogPost.author?.let { onTemporaryBanUser(it.userId) }
                        R.id.menuLike -> {
                            // Like and Dislike differ only in the rating type. Both send the fixed
                            // value 5 for this post's id.
                            reactionListener.invoke(
                                ReactionType.RATE,
                                ObjectType.BLOGPOST,
                                blogPost.id,
                                RatingType.LIKE,
                                5
                            )
                        }
                        R.id.menuDislike -> {
                            reactionListener.invoke(
                                ReactionType.RATE,
                                ObjectType.BLOGPOST,
                                blogPost.id,
                                RatingType.DISLIKE,
                                5
                            )
                        }
                        R.id.menuFakeUserReport -> {
                            blogPost.author?.let { fakeUserReportListener.invoke(it.userId) }
                        }
                        R.id.menuFakeUserBan -> {
                            blogPost.author?.let { fakeUserBanListener.invoke(it.userId) }
                        }
                    }
                    // Returning true marks every item click as handled, including ids not listed
                    // above.
                    return@setOnMenuItemClickListener true
                }
            }
    }

    // Wraps the popup's menu, cast to MenuBuilder, in the popup from createMenuPopup anchored on
    // the more icon. PopupCloseListener is passed in as its callback with this holder and
    // onClosePopupMenuListener.
    private val moreMenu by lazy {
        viewBinding.ltUserInfo.imgMore.createMenuPopup(
            popupMenu.menu as MenuBuilder,
            PopupCloseListener(this, onClosePopupMenuListener)
        )
    }

    // Reset when a menu item is chosen; PopupCloseListener reports a close only while it is set.
    private var popupActive: Boolean = true

    // Listeners are attached once per holder. They read blogPost when tapped, so they follow
    // rebinding to other posts without being set again.
    init {
        with(viewBinding.ltUserInfo) {
            imgAuthor.setOnClickListener {
                onUserNameClick(onUserClickListener, this@BlogPostItemHolder, it)
            }
            txtUserName.setOnClickListener {
                onUserNameClick(onUserClickListener, this@BlogPostItemHolder, it)
            }

            imgMore.setOnClickListener {
                onMoreClick(
                    isUserContent,
                    this@BlogPostItemHolder,
                    onOpenPopupMenuListener,
                    isModerator,
                    it
                )
            }
        }
    }

    // Ignores the structuredDescription passed in and hands the bound post's description to the
    // base implementation instead. So bindBlogPost must set blogPost before super.bind reaches
    // this method.
    override fun bindDescription(
        viewBinding: LtBlogPostContentBinding,
        contentId: String,
        structuredDescription: List<StructuredDescriptionItem>,
        leadType: ContentViewHolder.LeadInfo
    ) {
        super.bindDescription(viewBinding, contentId, blogPost.description, leadType)
    }

    fun bindBlogPost(blogPost: BlogPost) {
        // Assigned before super.bind because the base bind can call the bindDescription override
        // above, which reads this field.
        this.blogPost = blogPost
        super.bind(blogPost)

        val blogPostInfoBinding = viewBinding.ltUserInfo

        with(blogPostInfoBinding) {
            // With no author the avatar gets a null URL and placeholder 0.
            imgAuthor.loadAvatar(blogPost.author?.avatarUrl, blogPost.author?.avatarPlaceholder ?: 0)
            txtUserName.text = blogPost.author?.name
            txtDate.text = blogPost.publishDate.toDisplayDate()

            with(blogPost.status) {
                // Only UNPUBLISHED counts as a draft, and any other status shows as published. For
                // example, an UNPUBLISHED post shows txtDraft and dividerDraft, and every other
                // status hides both.
                val isPublished = this != PublishStatus.UNPUBLISHED

                txtDraft.isVisible = !isPublished
                dividerDraft.isVisible = !isPublished
                // Hidden on every bind so a recycled row does not keep the previous post's status.
                // It is then left to showUserStatus only when an author exists.
                txtStatus.isVisible = false
                blogPost.author?.let { txtStatus.showUserStatus(it) }
            }
        }

    }

    private fun onUserNameClick(
        onUserClickListener: (userId: String) -> Unit,
        holder: BlogPostItemHolder,
        view: View
    ) {
        // Both the avatar and the name route here. A post with no author ignores the tap.
        holder.blogPost.author?.let { onUserClickListener(it.userId) }
    }

    private fun onMoreClick(
        isUserContent: (userId: String) -> Boolean,
        holder: BlogPostItemHolder,
        onOpenPopupMenuListener: (entityId: String) -> Unit,
        isModerator: () -> Boolean,
        view: View
    ) {
        // With no author the post is never treated as the current user's, so Edit is hidden and
        // Complaint is shown.
        val isCurrentUser = holder.blogPost.author?.let { isUserContent(it.userId) } ?: false

        // The same menu object is reused for every open, so every conditional item is set each
        // time. For example, a moderator on their own post sees Edit, Remove, both bans, Like and
        // Dislike, while a non-moderator on someone else's post sees Complaint and the two
        // fake-user items.
        with(holder.popupMenu.menu) {
            findItem(R.id.menuComplaint).isVisible = isCurrentUser.not()
            findItem(R.id.menuEdit).isVisible = isCurrentUser
            findItem(R.id.menuRemove).isVisible = isCurrentUser || isModerator()
            findItem(R.id.menuBan).isVisible = isModerator()
            findItem(R.id.menuTemporaryBan).isVisible = isModerator()
            findItem(R.id.menuLike).isVisible = isModerator()
            findItem(R.id.menuDislike).isVisible = isModerator()

            findItem(R.id.menuFakeUserBan).isVisible = isModerator().not()
            findItem(R.id.menuFakeUserReport).isVisible = isModerator().not()

        }
        // The open callback fires before the flag is set and the menu is shown, and it receives
        // the id of the post bound at tap time.
        onOpenPopupMenuListener(holder.blogPost.id)
        // Set again on every open, because a previous item pick left it false.
        holder.popupActive = true
        holder.moreMenu.show()
    }

    // Given to LazyViewBindingProperty so the row binding is made from the holder's itemView.
    class ViewBindingFactory : (RecyclerView.ViewHolder) -> ItemBlogPostListBinding {

        override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemBlogPostListBinding {
            return ItemBlogPostListBinding.bind(viewHolder.itemView)
        }
    }

    // Keeps a reference to the holder and reads blogPost and popupActive only when invoked, so it
    // reports the id of the post bound at close time.
    class PopupCloseListener(
        private val holder: BlogPostItemHolder,
        private val onClosePopupMenuListener: (blogPostId: String) -> Unit
    ) : () -> Unit {

        override fun invoke() {
            onPopupClosed()
        }

        fun onPopupClosed() {
            // If an item was picked, popupActive is already false and no close is reported. Only a
            // dismissal without a pick reaches onClosePopupMenuListener.
            if (holder.popupActive) {
                onClosePopupMenuListener.invoke(holder.blogPost.id)
            }
        }
    }
}

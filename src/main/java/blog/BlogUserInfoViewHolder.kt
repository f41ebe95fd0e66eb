/*
 * Shows the author row of a blog post in a list and routes the row's clicks to callbacks given by
 * the owner. The click listeners are attached once in init but read the model field when clicked,
 * so bind must run before any click, and the holder then acts on whichever post it was last bound
 * to. Tapping the more icon sets which menu items are visible from isUserContent and isModerator,
 * notifies the open callback and shows a popup built on the inflated menu. The item click listener
 * clears closeEnabled, and the popup's callback checks it, so the close callback is skipped once
 * an item was handled.
 */
package blog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import domain.VoteType
import etalon.sports.ru.blogs.databinding.ItemBlogUserInfoBinding
import etalon.sports.ru.extension.createPopup
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.loadAvatar
import etalon.tribuna.com.enums.ObjectType
import enums.ReactionType
import status.UserStatusBinder

class BlogUserInfoViewHolder(
    view: View,
    onOpenProfileListener: (String) -> Unit,
    onComplaintBlogPost: (String) -> Unit,
    onRemoveBlogPost: (String) -> Unit,
    onEditBlogPost: (String) -> Unit,
    // admin
    onBanUser: (String) -> Unit,
    onTemporaryBanUser: (String) -> Unit,
    isUserContent: (String) -> Boolean,
    isModerator: () -> Boolean,
    onOpenPopupMenuListener: (String) -> Unit,
    onClosePopupMenuListener: (String) -> Unit,
    reactionListener: (ReactionType, ObjectType, String, VoteType, Int) -> Unit,
    // admin-fake
    fakeUserBanListener: (String) -> Unit,
    fakeUserReportListener: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * The binding is created on first access by binding the existing itemView through
     * ViewBindingFactory.
     */
    private val viewBindingDelegate = LazyViewBindingProperty<RecyclerView.ViewHolder, ItemBlogUserInfoBinding>(
        ViewBindingFactory()
    )
    private val viewBinding by viewBindingDelegate
    /**
     * The menu is inflated once per holder, on first use. The listener returns true for every
     * item, marking the click as handled even for ids the when does not match.
     */
    private val optionsMenu by lazy {
        androidx.appcompat.widget.PopupMenu(itemView.context, viewBinding.imgMore)
            .apply {
                inflate(MenuRes.blogPostActions)
                setOnMenuItemClickListener {
                    closeEnabled = false
                    when (it.itemId) {
                        MenuIds.remove ->
                            onRemoveBlogPost(model.blogPostId)
                        MenuIds.edit ->
                            onEditBlogPost(model.blogPostId)
                        MenuIds.complaint ->
                            onComplaintBlogPost(model.blogPostId)
                        MenuIds.banUser ->
                            onBanUser(model.userModel.id)
                        MenuIds.temporaryBan ->
                            onTemporaryBanUser(model.userModel.id)
                        // Dislike and like pass the same fixed last argument, 5, and differ only
                        // in VoteType.
                        MenuIds.dislike -> reactionListener.invoke(
                            ReactionType.RATE,
                            ObjectType.BLOGPOST,
                            model.blogPostId,
                            VoteType.DISLIKE,
                            5
                        )
                        MenuIds.like -> reactionListener.invoke(
                            ReactionType.RATE,
                            ObjectType.BLOGPOST,
                            model.blogPostId,
                            VoteType.LIKE,
                            5
                        )
                        // The fake-user actions pass the author's user id, not the post id.
                        MenuIds.reportFakeUser ->
                            fakeUserReportListener(model.userModel.id)
                        MenuIds.banFakeUser ->
                            fakeUserBanListener(model.userModel.id)
                    }
                    true
                }
            }
    }
    /**
     * The popup is built on optionsMenu's own menu, so the visibility that onMoreClick sets on
     * optionsMenu.menu applies to the items it shows.
     */
    private val popupMenu by lazy {
        val menu =
            optionsMenu.menu as androidx.appcompat.view.menu.MenuBuilder
        viewBinding.imgMore.createPopup(menu) {
            if (closeEnabled) {
                onClosePopupMenuListener(model.blogPostId)
            }
        }
    }
    /**
     * The value is true while the popup is open with no item chosen. onMoreClick resets it to true
     * before each show.
     */
    private var closeEnabled = true

    /**
     * Set by bind. Reading it in a click handler before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: BlogAuthorInfoModel

    init {
        with(viewBinding) {
            imgAuthor.setOnClickListener(
                onAuthorClick(
                    onOpenProfileListener,
                    this@BlogUserInfoViewHolder
                )
            )
            txtAuthorName.setOnClickListener(
                onAuthorNameClick(
                    onOpenProfileListener,
                    this@BlogUserInfoViewHolder
                )
            )
            imgMore.setOnClickListener(
                onMoreClick(
                    isUserContent,
                    this@BlogUserInfoViewHolder,
                    onOpenPopupMenuListener,
                    isModerator
                )
            )
        }
    }

    /**
     * Every view is written on each bind, including both visibility branches, so a recycled holder
     * shows nothing left over from its previous post.
     */
    fun bind(model: BlogAuthorInfoModel) {
        this.model = model

        viewBinding.apply {
            imgAuthor.loadAvatar(model.userModel.avatar, model.userModel.avatarPlaceholder)
            txtAuthorName.text = model.userModel.name
            txtDate.text = formatDate(model.publishTime)
            UserStatusBinder.bind(
                txtStatus,
                model.userModel
            )

            // The draft label and its divider appear only for UNPUBLISHED posts. Any other status
            // sets them to GONE, so they take no space.
            txtDraft.visibility =
                if (model.status == domain.PublicationStatus.UNPUBLISHED) View.VISIBLE else View.GONE
            dividerDraft.visibility =
                if (model.status == domain.PublicationStatus.UNPUBLISHED) View.VISIBLE else View.GONE
        }
    }

    /**
     * The returned handler reads the holder's model when clicked, so it opens the profile of the
     * author bound last, not the one bound at creation.
     */
    private fun onAuthorClick(
        onOpenProfileListener: (String) -> Unit,
        viewHolder: BlogUserInfoViewHolder
    ): (View) -> Unit {
        return {
            onOpenProfileListener(viewHolder.model.userModel.id)
        }
    }

    private fun onAuthorNameClick(
        onOpenProfileListener: (String) -> Unit,
        viewHolder: BlogUserInfoViewHolder
    ): (View) -> Unit {
        return {
            onOpenProfileListener(viewHolder.model.userModel.id)
        }
    }

    private fun onMoreClick(
        isUserContent: (String) -> Boolean,
        viewHolder: BlogUserInfoViewHolder,
        onOpenPopupMenuListener: (String) -> Unit,
        isModerator: () -> Boolean
    ): (View) -> Unit {
        // The items are re-evaluated on every tap, because the bound post and the moderator state
        // can change between taps. For example, a non-moderator viewing their own post sees edit,
        // remove and both fake-user actions. A moderator viewing someone else's post sees
        // complaint, remove, ban, temporary ban, like and dislike.
        return {
            val isUserContent = isUserContent(viewHolder.model.userModel.id)
            viewHolder.optionsMenu.menu.apply {
                findItem(MenuIds.complaint).isVisible = !isUserContent
                findItem(MenuIds.edit).isVisible = isUserContent
                findItem(MenuIds.remove).isVisible = isUserContent || isModerator()
                findItem(MenuIds.banUser).isVisible = isModerator()
                findItem(MenuIds.temporaryBan).isVisible = isModerator()
                findItem(MenuIds.like).isVisible = isModerator()
                findItem(MenuIds.dislike).isVisible = isModerator()
                //make fake user actions visible to user and hide them from moderator
                findItem(MenuIds.banFakeUser).isVisible = !isModerator()
                findItem(MenuIds.reportFakeUser).isVisible = !isModerator()
            }
            onOpenPopupMenuListener(viewHolder.model.blogPostId)
            // The reset comes before show so that dismissing without a choice reaches
            // onClosePopupMenuListener, even after an earlier item choice cleared the flag.
            viewHolder.closeEnabled = true
            viewHolder.popupMenu.show()
        }
    }

    /**
     * The binding is attached to the holder's existing itemView rather than inflating a new one,
     * so that view must use the ItemBlogUserInfoBinding layout.
     */
    private class ViewBindingFactory : (RecyclerView.ViewHolder) -> ItemBlogUserInfoBinding {

        override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemBlogUserInfoBinding =
            ItemBlogUserInfoBinding.bind(viewHolder.itemView)
    }
}

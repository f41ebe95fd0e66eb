/*
 * Shows the comment list with inline ads, reply threads and a message input, and forwards each
 * user action to the comment, complaint and reaction presenters, which call back through the view
 * interfaces. The adapter's rows mix CommentModel, ChildCommentModel, MoreReplies and AdModel
 * items. show rebuilds those rows with the ads placed, and most list changes go through it;
 * reaction updates instead change one row in place. Screen arguments (type, id, title, parentId,
 * isEdit, isReply) are read on each access rather than stored, and paging is driven by the scroll
 * listener and the page counter kept here.
 */
package app.comments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import admodel.AdModel
import admodel.AdType
import ads2.AdsPresenter
import ads2.AdsView
import app.adapters.CommentListAdapter
import news.adapter.CustomAdAdapter
import org.koin.android.ext.android.get
import app.base.BaseFragment
import app.base.Navigator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import complaint.ComplaintPresenter
import complaint.ComplaintType
import complaint.ComplaintView
import enums.ReactionType
import etalon.sports.ru.R
import android.widget.Toast
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.extension.logError
import entity.UserEntity
import etalon.tribuna.com.enums.ObjectType
import io.reactivex.disposables.CompositeDisposable
import action.ReactionAction
import model.ReactModel
import reaction.ReactionPresenter
import reaction.ReactionView
import reaction.reactionModule
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import repository.UserRepository
import userban.BanMutations
import zeroview.ZeroViewHolder
import zeroview.sectionZeroView

/**
 * The comments on one object (Navigator's "comments", paged as the list reaches its end), or those around one comment
 * ("commentMiddle", that comment with its replies). A comment's replies open under it. The input sends a comment, in
 * reply mode (isReply) a reply to the comment, in edit mode (isEdit) the comment's new text. A comment's menu
 * complains about or blocks its author, and a moderator's bans them for a day.
 */
class CommentsFragment : BaseFragment(), CommentView, ComplaintView, ReactionView, AdsView {

    override val disposables = CompositeDisposable()
    /**
     * The presenters receive this fragment as their view through Koin parameters.
     */
    private val presenter: CommentPresenter by inject { parametersOf(this) }
    private val complaints: ComplaintPresenter by inject { parametersOf(this) }
    private val reactions: ReactionPresenter by inject { parametersOf(this) }
    private val appNavigator: Navigator by inject()
    private val banMutations: BanMutations by inject()
    private val userRepository: UserRepository by inject()
    /**
     * Signed-in user from the network, null until loaded or when loading fails; the moderator
     * check reads it.
     */
    private var user: UserEntity? = null
    // Back from the sign-in that a complaint started: the user is read again, and the comments with it.
    private val logIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loadUser(); presenter.retry() }
    // The comment ad (at remote config's comment_position) and the clickable-image ad (at the top).
    private val ads by lazy { AdsPresenter(this, get()) }
    private var commentAd: Pair<AdModel, Int>? = null
    private var imageAd: AdModel? = null
    /**
     * An ad without a link opens nothing.
     */
    private val openAd: (AdModel) -> Unit = { ad -> ad.link?.let { startScreen(appNavigator.getWebViewScreenIntent(it)) } }
    /**
     * Last list page shown: reset in showCommentList, raised in showNewComments.
     */
    private var page = 0L
    /**
     * True while a load runs; it stops the scroll listener from asking for more.
     */
    private var loading = false
    private lateinit var zeroView: ZeroViewHolder
    /**
     * The callbacks are passed by position, in the order CommentListAdapter declares them: opening
     * a comment around itself (optionally to reply), a profile, a complaint, rating, copying, two
     * that do nothing, links, a thread, editing, deleting, blocking, a one-day ban and the
     * moderator check.
     */
    private val adapter = ListDelegationAdapter<List<Any>>(CommentListAdapter(
        { model, reply -> startScreen(appNavigator.getCommentMiddleScreenIntent(type, objectId, model.id, title, isReply = reply)) },
        { userId, _ -> startScreen(appNavigator.getPersonScreenIntent(userId)) },
        { _, id, _ -> presenter.reportComment(id) },
        { action, type, id, target, value -> reactions.rate(action, type, id, target ?: ReactionType.LIKE, value) },
        { copy ->
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The comment id is the clip's label and its text the content.
            clipboard.setPrimaryClip(ClipData.newPlainText(copy.id, copy.text))
        },
        {}, {},
        { url -> startScreen(appNavigator.getWebViewScreenIntent(url)) },
        { id -> presenter.openCommentThread(id) },
        { model -> startScreen(appNavigator.getCommentMiddleScreenIntent(type, objectId, model.id, title, isEdit = true)) },
        { id -> presenter.deleteComment(id) },
        { complaints.blockUser(it) },
        { disposables.add(banMutations.temporaryBan(it, BanMutations.DAY).subscribe({}, { e -> e.logError() })) },
        { user?.isModerator == true }
    ), CustomAdAdapter(openAd, {}), CustomAdAdapter(openAd, {}, AdType.COMMENT), ReplyDelegate(), MoreRepliesDelegate { presenter.paginateNextChildCommentList(type, objectId, it) })

    /**
     * Arguments must contain type as an ObjectType constant name, else this throws.
     */
    private val type get() = ObjectType.valueOf(requireArguments().getString("type")!!)
    private val objectId get() = requireArguments().getString("id").orEmpty()
    private val title get() = requireArguments().getString("title").orEmpty()
    /**
     * A present parentId means the screen shows the comments around that comment; it is also the
     * comment edited or replied to.
     */
    private val parentId get() = requireArguments().getString("parentId")
    private val isEdit get() = requireArguments().getBoolean("isEdit")
    private val isReply get() = requireArguments().getBoolean("isReply")

    override fun getLayoutRes() = R.layout.fragment_comments

    override fun getMenuItems() = listOf(app.di6.module, reactionModule, CommentsModule.module)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.list).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                    // Asks for the next page once the list cannot scroll further down and no load
                    // runs; the presenter still decides whether that page exists.
                    if (!loading && adapter.items.orEmpty().isNotEmpty() && !list.canScrollVertically(1)) presenter.selectCommentPage(page + 1)
                }
            })
        }
        view.findViewById<View>(R.id.send).setOnClickListener {
            val input = view.findViewById<EditText>(R.id.message)
            val parentId = parentId
            // Edit mode needs parentId, and the presenter edits the comment the list was loaded
            // around, which is that same id; outside reply mode parentId is dropped, so the
            // message becomes a comment on the object.
            if (isEdit && parentId != null) presenter.editComment(input.text.toString())
            else presenter.sendComment(input.text.toString(), parentId?.takeIf { isReply })
            // The input is cleared at once; a failed send puts the text back in showSendError.
            input.text.clear()
        }
        adapter.items = emptyList()
        zeroView = sectionZeroView(view.findViewById(R.id.zeroView)) { presenter.retry() }
        // The list mode is chosen from parentId: the comments around it, or the first page of the
        // object's comments.
        loadUser()
        parentId?.let { presenter.loadCommentsAround(type, objectId, it) } ?: presenter.loadComments(type, objectId, title)
    }

    private fun loadUser() = disposables.add(userRepository.getAuthorizedUserFromNetwork().subscribe({ user = it }, { it.logError() }))

    override fun onResume() {
        super.onResume()
        ads.onResume()
    }

    override fun onPause() {
        ads.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        ads.release()
        presenter.release()
        reactions.release()
        release()
        super.onDestroyView()
    }

    private fun show(list: List<Any>) {
        // Example: image ad set, comment ad at 3, five comments: the rows are the image ad, three
        // comments, the comment ad, then two comments. Existing ads are filtered out first, so
        // re-showing never doubles them, and a position past the end is clamped to it.
        adapter.items = listOfNotNull(imageAd) + list.filter { it !is AdModel }.toMutableList().apply {
            commentAd?.let { (ad, position) -> add(position.coerceIn(0, size), ad) }
        }
        adapter.notifyDataSetChanged()
    }

    override fun showCommentAd(ad: AdModel, position: Int) {
        commentAd = ad to position
        show(adapter.items.orEmpty())
    }

    override fun showAd(ad: AdModel) {
        imageAd = ad
        show(adapter.items.orEmpty())
    }

    override fun release() = disposables.clear()

    override fun setLoading(show: Boolean) {
        loading = show
        view?.findViewById<ProgressBar>(R.id.progress)?.isVisible = show
    }

    override fun showProgress(show: Boolean, direction: dg.LoadDirection) = setLoading(show)

    /** A failed load shows its error (or "No connection") in the zero view, whose "Try again" loads again. */
    override fun showError(show: Boolean, error: Throwable?) = zeroView.update(error?.takeIf { show })

    override fun showCommentList(list: List<Any>) {
        // A fresh list is page 0 again.
        page = 0
        show(list)
        // None (an unknown id's list, too) says so in the zero view.
        if (list.isEmpty()) zeroView.showEmpty()
        // Edit mode starts from the comment's text.
        val edited = list.firstOrNull { it is CommentModel && it.id == parentId } as? CommentModel
        if (isEdit && edited != null) view?.findViewById<EditText>(R.id.message)?.setText(edited.text)
    }

    override fun showNewComments(list: List<Any>) {
        page++
        show(adapter.items.orEmpty() + list)
    }

    override fun onCommentAdded(model: CommentModel) = show(adapter.items.orEmpty() + model).also { zeroView.hide() }

    /** Puts [replies] under their comment, after those shown there already; [hasMore] adds the row that loads the next ones. */
    private fun showReplies(parentId: String, replies: List<Any>, hasMore: Boolean) {
        // The parent's old MoreReplies row is removed first, so at most one stays and it ends up
        // after the newest replies.
        val rows = adapter.items.orEmpty().filterNot { it == MoreReplies(parentId) }.toMutableList()
        // Example: rows A, a1, More(A), B become A, a1, B; the last of A's rows is at index 1, so
        // the new replies go in at 2, before B.
        val at = rows.indexOfLast { it is CommentModel && it.id == parentId || it is ChildCommentModel && it.parentId == parentId } + 1
        // A parent that is not on screen gets no replies.
        if (at == 0) return
        // Replies already shown are skipped, by equality.
        rows.addAll(at, replies.filterNot { it in rows } + listOfNotNull(MoreReplies(parentId).takeIf { hasMore }))
        show(rows)
    }

    override fun showCommentsForParent(messageId: String, list: List<Any>, hasMore: Boolean) = showReplies(messageId, list, hasMore)

    /**
     * Middle replies arrive in one list and are grouped by parent, each group shown with no
     * MoreReplies row.
     */
    override fun showMiddleChildComments(list: List<Any>) =
        list.filterIsInstance<ChildCommentModel>().groupBy { it.parentId }.forEach { (id, replies) -> showReplies(id, replies, false) }

    /**
     * The MoreReplies row stays only if the parent already had one.
     */
    override fun onChildCommentAdded(model: ChildCommentModel) =
        showReplies(model.parentId, listOf(model), MoreReplies(model.parentId) in adapter.items.orEmpty())

    override fun onEditCommentError(show: Boolean, error: Throwable?) = toast(error)

    private fun toast(error: Throwable?) = Toast.makeText(requireContext(), error?.message.orEmpty(), Toast.LENGTH_SHORT).show()

    /** A server error (signed out: unauthenticated) goes to handleServerError, another shows. */
    override fun showSendError(show: Boolean, error: Throwable?, text: String?, isCommentReply: Boolean) {
        // The message comes back into the input for another try.
        if (text != null) view?.findViewById<EditText>(R.id.message)?.setText(text)
        (error as? ServerErrorException)?.let(::handleServerError) ?: toast(error)
    }

    /**
     * Replaces the edited comment matched by id, keeping its position.
     */
    override fun onCommentEdited(model: CommentModel) = show(adapter.items.orEmpty().map { if (it is CommentModel && it.id == model.id) model else it })

    override fun onDeleteCommentError(show: Boolean, type: ObjectType, id: String, text: String, error: Throwable?) = toast(error)

    /**
     * Removes the row equal to the deleted model.
     */
    override fun onCommentDeleted(model: CommentModel) = show(adapter.items.orEmpty() - model)

    override fun showComplaintSent(objectId: String, complaintType: ComplaintType) =
        complaints.complainAboutComment(objectId, complaintType.name)

    /**
     * The sign-in result comes back to logIn, which reloads the user and the comments.
     */
    override fun showUnauthorized() = logIn.launch(appNavigator.getAuthScreenIntent())

    override fun hideLoading() = setLoading(false)

    private fun updateComment(id: String, update: (CommentModel) -> Unit) {
        // Only top-level comments are found here; an id that is not shown is ignored.
        val index = adapter.items.orEmpty().indexOfFirst { it is CommentModel && it.id == id }
        if (index < 0) return
        // The row's model is changed in place and only that row is redrawn.
        update(adapter.items!![index] as CommentModel)
        adapter.notifyItemChanged(index)
    }

    override fun updateReaction(action: ReactionAction, model: ReactModel, reactionType: ReactionType, objectType: ObjectType?, diff: Int) =
        updateComment(model.objectId) { it.reaction = reactionType; it.reactionCount += diff }

    override fun showError(objectId: String, type: ReactionType, error: Throwable, objectType: ObjectType?) {
        // Sets the given reaction type on the comment and shows the error.
        updateComment(objectId) { it.reaction = type }
        toast(error)
    }
}

/*
 * Shared base for blog screens that list posts. Actions from the row callbacks go out to
 * BlogPostViewModel, ReactionPresenter, ComplaintPresenter and BanMutations. Their results come
 * back through LiveData observers and the ReactionView and ComplaintView callbacks, which either
 * change the BlogPostModel objects already in rows in place and redraw with show(rows), or drop a
 * deleted post. The signed-in user, read from the network when the view is created, decides which
 * menu actions apply. Subscriptions and the reaction presenter are released when the view is
 * destroyed.
 */
package blog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import action.ReactionAction
import app.auth.facebook.Status
import app.base.Navigator
import app.text.shareNewsFromFragment
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import complaint.ComplaintPresenter
import complaint.ComplaintType
import complaint.ComplaintView
import entity.UserEntity
import domain.VoteType
import enums.ReactionType
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.extension.logError
import etalon.tribuna.com.enums.ObjectType
import io.reactivex.disposables.CompositeDisposable
import model.BlogPostModel
import model.ReactModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import reaction.ReactionPresenter
import reaction.ReactionView
import reaction.reactionModule
import repository.UserRepository
import userban.BanMutations

/**
 * A blog screen whose posts are full rows (BlogPostItemHolder): content (with the poll: a vote goes through
 * BlogPostViewModel; a link opens), social row (like, dislike, rating, share, comments), the author (opens their screen) and
 * the author's menu (remove: BlogPostViewModel;
 * complaint; block; a moderator's shadow and temporary ban, like and dislike).
 */
abstract class BlogPostRowsFragment : BlogRowsFragment(), ReactionView, ComplaintView {

    /**
     * onDestroyView calls clear, not dispose, which leaves the container usable when the view is
     * created again.
     */
    override val disposables = CompositeDisposable()
    protected val router: Navigator by inject()
    /**
     * The fragment itself is passed as the definition's parameter; it implements ReactionView,
     * whose callbacks below handle the answers.
     */
    private val reactions: ReactionPresenter by inject { parametersOf(this) }
    protected val complaints: ComplaintPresenter by inject { parametersOf(this) }
    private val banMutations: BanMutations by inject()
    private val userRepository: UserRepository by inject()
    /**
     * Same Koin-backed factory pattern: the provider keeps one BlogPostViewModel per fragment and
     * asks Koin only the first time.
     */
    protected val postViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = get<BlogPostViewModel>() as T
        }).get(BlogPostViewModel::class.java)
    }
    /**
     * Null until loadUser answers; until then isUserContent and isModerator both give false.
     */
    private var user: UserEntity? = null
    // Back from the sign-in that a complaint (or, signed out, my posts) started: the user is read again.
    private val logIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loadUser(); onLogIn() }

    /** What a tap on a post opens. */
    protected abstract fun openPost(post: BlogPostModel)

    /** A vote in a post's poll: BlogPostViewModel's; its answer shows in the post's poll. */
    protected open fun vote(postId: String, pollId: String, optionId: String) = postViewModel.vote(postId, pollId, optionId)

    /** What a screen loads again on return from the log-in screen. */
    protected open fun onLogIn() {}

    protected fun complain(postId: String) = complaints.checkAuthorized(postId, ComplaintType.BLOGPOST)

    /** The menu's "Report fake user": a complaint about the author. */
    protected fun reportFakeUser(userId: String) = complaints.checkAuthorized(userId, ComplaintType.USER)

    /**
     * Both enums convert by constant name: action.name picks the ReactionAction and vote.name
     * picks the ReactionType, so a name with no matching constant throws IllegalArgumentException.
     */
    protected fun rate(action: ReactionType, type: ObjectType, id: String, vote: VoteType, value: Int) =
        reactions.rate(ReactionAction.valueOf(action.name), type, id, ReactionType.valueOf(vote.name), value)

    override fun getMenuItems() = listOf(blogModule, app.di6.module, reactionModule)

    /**
     * One delegate: every BlogPostModel row binds to a BlogPostItemHolder.
     */
    override fun delegates(): List<AdapterDelegate<*>> = listOf(object : AdapterDelegate<List<Any>>() {
        override fun isForViewType(items: List<Any>, position: Int) = items[position] is BlogPostModel
        // Sharing passes only the title with two empty strings, and the poll callback drops its
        // third argument.
        override fun onCreateViewHolder(parent: ViewGroup) = BlogPostItemHolder(parent.inflate(R.layout.item_blog_post_list),
            linkListener = { startScreen(router.getWebViewScreenIntent(it)) }, onClickListener = { openPost(it) }, onPollListener = { id, pollId, _, optionId -> vote(id, pollId, optionId) },
            onCommentListener = { type, id, _ -> startScreen(router.getCommentScreenIntent(type, id)) },
            reactionListener = ::rate,
            onShareListener = { _, _, title -> shareNewsFromFragment(title, "", "") },
            onUserClickListener = { startScreen(router.getPersonScreenIntent(it)) },
            onComplaintBlogPost = ::complain,
            onRemoveBlogPost = postViewModel::requestDeleteBlogPost, onCreateOrEditBlogPost = {}, onBanUser = ::ban, onTemporaryBanUser = ::temporaryBan,
            isUserContent = ::isUserContent, isModerator = ::isModerator,
            onOpenPopupMenuListener = {}, onClosePopupMenuListener = {}, fakeUserBanListener = complaints::blockUser, fakeUserReportListener = ::reportFakeUser)
        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
            (holder as BlogPostItemHolder).bindBlogPost(items[position] as BlogPostModel)
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadUser()
        postViewModel.getDeleteBlogPost().observe(viewLifecycleOwner) { resource ->
            val id = resource.data?.id?.takeIf { resource.status == Status.SUCCESS } ?: return@observe
            // Every post row with that id is removed; rows of other types stay.
            show(rows.filterNot { it is BlogPostModel && it.id == id })
        }
        postViewModel.getVote().observe(viewLifecycleOwner) { resource ->
            val option = resource.data?.takeIf { resource.status == Status.SUCCESS }?.let(postViewModel::mapPollOption) ?: return@observe
            // The post id comes back in the request's inputData under blogPostId; if it is missing
            // or not a String, the answer is dropped.
            updatePost(resource.inputData?.get("blogPostId") as? String ?: return@observe) { post ->
                post.description.firstNotNullOfOrNull { it.poll }?.apply(option)
            }
        }
    }

    /**
     * The user is stored once fetched; a failure is only logged and leaves the previous user in
     * place.
     */
    private fun loadUser() = disposables.add(userRepository.getAuthorizedUserFromNetwork().subscribe({ user = it }, { it.logError() }))

    protected fun isUserContent(userId: String) = userId == user?.id

    protected fun isModerator() = user?.isModerator == true

    protected fun ban(userId: String) {
        // The outcome isn't shown: success does nothing, and an error is only logged.
        disposables.add(banMutations.shadowBan(userId).subscribe({}, { it.logError() }))
    }

    protected fun temporaryBan(userId: String) {
        // Same as ban, with BanMutations.DAY as the length.
        disposables.add(banMutations.temporaryBan(userId, BanMutations.DAY).subscribe({}, { it.logError() }))
    }

    private fun updatePost(id: String, update: (BlogPostModel) -> Unit) {
        // Changes every matching model in place, then redraws the whole list, even when nothing
        // matched.
        rows.filterIsInstance<BlogPostModel>().filter { it.id == id }.forEach(update)
        show(rows)
    }

    /**
     * E.g. reactCount 10 with diff -1 gives 9, and the new reaction is set.
     */
    override fun updateReaction(action: ReactionAction, model: ReactModel, reactionType: ReactionType, objectType: ObjectType?, diff: Int) =
        updatePost(model.objectId) { it.reaction = reactionType; it.reactCount += diff }

    /**
     * Resets the post's reaction to the given type; the count stays as it was.
     */
    override fun showError(objectId: String, type: ReactionType, error: Throwable, objectType: ObjectType?) =
        updatePost(objectId) { it.reaction = type }

    /**
     * Sends the complaint with the type's name as both text arguments.
     */
    override fun showComplaintSent(objectId: String, complaintType: ComplaintType) =
        complaints.sendComplaint(complaintType, objectId, complaintType.name, complaintType.name)

    /**
     * The sign-in result runs loadUser and then onLogIn.
     */
    override fun showUnauthorized() = logIn.launch(router.getAuthScreenIntent())

    override fun hideLoading() {}

    /**
     * Releases the presenter and cancels pending requests before the base tears down the view.
     */
    override fun onDestroyView() {
        reactions.release()
        disposables.clear()
        super.onDestroyView()
    }
}

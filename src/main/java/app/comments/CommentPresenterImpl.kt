/*
 * Drives a CommentView from the comment data source and from direct Apollo mutations, keeping its
 * own copy of the top-level comments so that delete, edit, like and send can find and update them.
 * Every load goes through the show extension, which runs it on the app schedulers, toggles
 * progress and error in the view, and registers the subscription with addJob. The load that opened
 * the screen is kept in lastLoad, so retry and a sort change repeat it with the current sort.
 * Reply threads page separately, with an end cursor per parent comment in cursors.
 */
package app.comments

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import complaint.ComplaintPresenter
import complaint.ComplaintType
import dg.LoadDirection
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.checkResponseErrors
import etalon.sports.ru.extension.logError
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.tribuna.com.enums.ObjectType
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import mutations.DeleteCommentMutation
import reaction.ReactionUseCase
import action.ReactionAction
import enums.ReactionType
import app.mapping.UserAuthorizedMapper
import etalon.sports.ru.comment.model.ChildCommentModel
import mutations.EditCommentMutation
import repository.UserRepository

/**
 * Loads a comment list (page by page, or around one comment with that comment's replies) and reply threads into a
 * CommentView; sends, edits and deletes comments.
 */
class CommentPresenterImpl(
    private val dataSource: CommentDataSource,
    private val apollo: ApolloClient,
    private val complaintPresenter: ComplaintPresenter,
    private val reactions: ReactionUseCase,
    private val view: CommentView,
    private val users: UserRepository,
    private val userMapper: UserAuthorizedMapper
) : CommentPresenter {

    override val disposables = CompositeDisposable()

    private var type = ObjectType.BLOGPOST
    private var objectId = ""
    // The comment that the list is around (loadCommentsAround), which editComment edits.
    private var middleId: String? = null
    private var sortOrder = CommentSortOrder.BEST
    private var comments = listOf<Any>()
    /**
     * End cursor of the last reply page loaded, per parent comment id; no entry means the next
     * load starts at the first reply.
     */
    private val cursors = mutableMapOf<String, String?>()
    /**
     * The current screen's load, set by loadComments or loadCommentsAround before it first runs.
     */
    private var lastLoad: () -> Unit = {}
    /**
     * Number of the last list page shown; together with hasNextPage it gates selectCommentPage.
     */
    private var page = 0L
    private var hasNextPage = false

    /** The signed-in user as sign-in stored them, read at each load (retry after a sign-in); a signed-out reader is a user with no id. */
    private val user get() = users.getCachedUser().map { userMapper.map(it)!! }
        .onErrorReturnItem(UserAuthorizedModel("", "", null, null, "", null, 0, 0, 0, 0, 0, 0, emptyList(), null, null, null, null, null))

    /**
     * Wraps a load for the view: progress shows while it runs and hides on success, error or
     * disposal; success hides the error before onLoaded, and a failure shows it and logs it.
     */
    private fun <T> Single<T>.show(direction: LoadDirection, onLoaded: (T) -> Unit) = addJob {
        applySchedulers()
            .doOnSubscribe { view.showProgress(true, direction) }
            .doFinally { view.showProgress(false, direction) }
            .subscribe({ view.showError(false); onLoaded(it) }, { view.showError(true, it); it.logError() })
    }

    private fun showList(page: Pair<aq.CommentPageInfo, List<Any>>?) {
        // A null result shows an empty list and empties the kept comments.
        comments = page?.second.orEmpty()
        view.showCommentList(comments)
    }

    override fun loadComments(type: ObjectType, objectId: String, text: String) {
        this.type = type
        this.objectId = objectId
        // Each later retry or sort change reloads from page 0.
        lastLoad = { loadPage(0, PAGE_SIZE) }
        lastLoad()
    }

    /** Page 0 is the list; a later page is added to its end. */
    override fun loadPage(number: Long, pageSize: Int) =
        user.flatMap { dataSource.commentList(type, objectId, number, sortOrder, pageSize, it) }.show(LoadDirection.BOTTOM) { result ->
            page = number
            // page and hasNextPage change only once a page arrives, so a failed load leaves them
            // as they were.
            hasNextPage = result?.first?.hasNextPage == true
            if (number == 0L) showList(result)
            else result?.second.orEmpty().let { comments = comments + it; view.showNewComments(it) }
        }

    /** Only the page after the last one loaded, while there is one. */
    override fun selectCommentPage(number: Long) {
        // Example: with page 0 loaded and hasNextPage true, only number 1 loads; 0, 2, or any
        // number once the last page is reached, is ignored.
        if (number == page + 1 && hasNextPage) loadPage(number, PAGE_SIZE)
    }

    override fun refreshComments(type: ObjectType, id: String, text: String) = loadComments(type, id, text)

    override fun changeSortOrder(text: CommentSortOrder) {
        // The new order takes effect through the same load, whether a paged list or the list
        // around a comment.
        sortOrder = text
        lastLoad()
    }

    override fun loadCommentsAround(type: ObjectType, objectId: String, text: String) {
        this.type = type
        this.objectId = objectId
        // Kept for editComment, which looks this comment up in the kept list.
        middleId = text
        lastLoad = {
            user.flatMap { dataSource.pagedCommentList(type, objectId, text, sortOrder, 0, PAGE_SIZE, it) }.show(LoadDirection.TOP) { result ->
                showList(result)
                // The comment in the middle shows with its replies.
                (comments.firstOrNull { it is CommentModel && it.id == text } as? CommentModel)?.takeIf { it.repliesCount > 0 }
                    ?.let { getMiddleChildCommentList(type, objectId, text, text, false) }
            }
        }
        lastLoad()
    }

    override fun loadChildComments(type: ObjectType, objectId: String, text: String) = getChildCommentList(type, objectId, text)

    override fun getChildCommentList(type: ObjectType, objectId: String, text: String, text1: CommentSortOrder) {
        // Dropping the cursor makes the thread load again from its first reply.
        cursors.remove(text)
        paginateNextChildCommentList(type, objectId, text, text1)
    }

    /**
     * Continues from the cursor that this thread's last page stored, or from the first reply if
     * there is none; the new end cursor replaces it.
     */
    override fun paginateNextChildCommentList(type: ObjectType, objectId: String, parentCommentId: String, text1: CommentSortOrder) =
        dataSource.getChildCommentList(type, objectId, parentCommentId, text1, cursors[parentCommentId])
            .show(LoadDirection.BOTTOM) { page ->
                cursors[parentCommentId] = page?.first?.endCursor
                view.showCommentsForParent(parentCommentId, page?.second.orEmpty(), page?.first?.hasNextPage == true)
            }

    /**
     * All replies of the parent come in one request and go to the view in one call.
     */
    override fun getMiddleChildCommentList(type: ObjectType, objectId: String, text: String, parentCommentId: String,
                                           haveMoreComments: Boolean, text1: CommentSortOrder) =
        dataSource.commentReplies(type, objectId, text, parentCommentId, text1)
            .show(LoadDirection.TOP) { view.showMiddleChildComments(it.orEmpty()) }

    override fun openCommentThread(threadId: String) = getChildCommentList(type, objectId, threadId)

    override fun deleteComment(text: String) {
        // Only a comment in the kept list can be deleted; any other id returns with no request.
        val model = comments.firstOrNull { it is CommentModel && it.id == text } as? CommentModel ?: return
        addJob {
            Rx2Apollo.from(apollo.mutate(DeleteCommentMutation(text))).singleOrError()
                .map { it.checkResponseErrors() }
                .applySchedulers()
                .subscribe({
                    comments = comments - model
                    view.onCommentDeleted(model)
                }, { view.onDeleteCommentError(true, type, objectId, text, it) })
        }
    }

    /** Edits the comment in the middle (the edit mode's comment). */
    override fun editComment(text: String) {
        // Nothing is edited unless the comment the list was loaded around is in the kept list.
        val model = comments.firstOrNull { it is CommentModel && it.id == middleId } as? CommentModel ?: return
        addJob {
            // The edited text is the server's when it returns one, else the text that was sent.
            Rx2Apollo.from(apollo.mutate(EditCommentMutation(model.id, text))).singleOrError()
                .map { it.checkResponseErrors(); model.copy(text = it.data?.editComment?.text ?: text) }
                .applySchedulers()
                .subscribe({ edited ->
                    comments = comments.map { if (it == model) edited else it }
                    view.onCommentEdited(edited)
                }, { view.onEditCommentError(true, it) })
        }
    }

    /** A reply shows under its comment (onChildCommentAdded), a comment on the object at the list's end (onCommentAdded). */
    override fun sendComment(text: String, parentCommentId: String?) = addJob {
        // A null parent becomes an empty id, which the data source treats as a comment on the
        // object itself.
        dataSource.addComment(type, objectId, parentCommentId.orEmpty(), text)
            .applySchedulers()
            .subscribe({ model ->
                if (parentCommentId == null) {
                    comments = comments + model
                    view.onCommentAdded(model)
                } else {
                    // The reply is rebuilt as a ChildCommentModel under the parent id the caller
                    // gave.
                    view.onChildCommentAdded(ChildCommentModel(model.id, parentCommentId, model.text, model.date, model.user, model.reactionCount, model.reaction))
                }
            }, { view.showSendError(true, it, text, parentCommentId != null) })
    }

    override fun likeComment(parentCommentId: String) {
        // Only a comment in the kept list can be liked.
        val model = comments.firstOrNull { it is CommentModel && it.id == parentCommentId } as? CommentModel ?: return
        reactions.react(ReactionAction.RATE, ObjectType.COMMENT, parentCommentId, ReactionType.LIKE, 1)
            .show(LoadDirection.BOTTOM) { (_, reaction, diff) ->
                model.reaction = reaction
                // The kept model is changed in place, so re-showing the list shows the new
                // reaction and count.
                model.reactionCount += diff
                view.showCommentList(comments)
            }
    }

    override fun reportComment(parentCommentId: String) = complaintPresenter.checkAuthorized(parentCommentId, ComplaintType.NEWS)

    override fun retry() = lastLoad()

    override fun release() {
        disposables.clear()
        complaintPresenter.disposables.clear()
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}

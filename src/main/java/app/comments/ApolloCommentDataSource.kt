/*
 * Loads comments from the GraphQL server through Apollo's Rx2 bridge and maps them into the app's
 * comment models. Two private query helpers back the public methods: list fetches a plain page or
 * a cursor page, and around fetches the comments surrounding one comment. Both run
 * checkResponseErrors and drop deleted comments. Each public method picks a helper, then maps each
 * comment into a CommentModel (top level) or a ChildCommentModel (reply). Replies are fetched as
 * comments whose object is the parent comment, with CommentObjectClass.COMMENT, and addComment
 * chains its mutation with a follow-up read to return the stored comment.
 */
package app.comments

import app.auth.facebook.CommentListQuery
import app.auth.facebook.CommentMiddleListQuery
import aq.CommentPageInfo
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import core.IconRes
import enums.ReactionType
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.checkResponseErrors
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.domain.model.UserModel
import etalon.tribuna.com.enums.ObjectType
import fragment.CommentListFragment
import io.reactivex.Single
import mutations.AddCommentMutation
import type.CommentObjectClass
import type.CommentSort
import kotlin.math.abs

/** Comments from the GraphQL server: lists by page or cursor, the comments around one, replies. */
class ApolloCommentDataSource(private val apollo: ApolloClient) : CommentDataSource {

    /**
     * Placeholder avatar icons, chosen per user id in toUser.
     */
    private val icons = listOf(IconRes.icon1, IconRes.icon2, IconRes.icon3, IconRes.icon4,
        IconRes.icon5, IconRes.icon6, IconRes.icon7, IconRes.icon8)

    private fun list(objectClass: CommentObjectClass, objectId: String, sort: CommentSortOrder, limit: Int,
                     offset: Long? = null, after: String? = null): Single<CommentListFragment> {
        // The sort order is matched to the schema enum by name, so both enums need the same
        // constant names or valueOf throws.
        val query = CommentListQuery(objectClass, objectId, Input.optional(CommentSort.valueOf(sort.name)), limit,
            Input.optional(offset?.toInt()), Input.optional(after))
        return Rx2Apollo.from(apollo.query(query)).singleOrError()
            .map { it.checkResponseErrors(); it.data!!.comments.commentListFragment.undeleted() }
    }

    /** A deleted comment stays out of the lists. */
    private fun CommentListFragment.undeleted() = copy(list = list.filter { it.isDeleted != true })

    private fun around(type: ObjectType, objectId: String, commentId: String, count: Int, sort: CommentSortOrder) =
        Rx2Apollo.from(apollo.query(CommentMiddleListQuery(CommentObjectClass.safeValueOf(type.name), objectId, commentId,
            count, count, Input.optional(CommentSort.valueOf(sort.name))))).singleOrError()
            .map { it.checkResponseErrors(); it.data!!.getCommentsMiddle().getFragments().getCommentListFragment().undeleted() }

    /**
     * The icon index is abs(hashCode % 8), which stays in 0..7: a hash of -13 gives -5, then 5,
     * the sixth icon; a missing user has a null id, whose hashCode is 0, so the first icon.
     */
    private fun CommentListFragment.User?.toUser() = UserModel(this?.id.orEmpty(), this?.name.orEmpty(), this?.avatar,
        icons[abs(this?.id.hashCode() % icons.size)], 0, 0, emptyList(), null)

    /**
     * Missing text, time, likes and reply count become empty or zero; own is true when the
     * author's id equals userId, which with a null userId includes a comment with no author or no
     * author id.
     */
    private fun CommentListFragment.Comment.toComment(userId: String?) = CommentModel(id, objectId.orEmpty(), text.orEmpty(),
        ctime?.toLong() ?: 0L, user.toUser(), likesCount ?: 0, userReaction?.let { ReactionType.valueOf(it) },
        threadCommentsCount ?: 0, user?.id == userId)

    private fun CommentListFragment.Comment.toChild(parentId: String) = ChildCommentModel(id, parentId, text.orEmpty(),
        ctime?.toLong() ?: 0L, user.toUser(), likesCount ?: 0, userReaction?.let { ReactionType.valueOf(it) })

    /**
     * Without pageInfo the cursor is null and hasNextPage false, so paging stops.
     */
    private fun CommentListFragment.page(items: List<Any>) =
        CommentPageInfo(pageInfo?.endCursor, pageInfo?.hasNextPage == true) to items

    /**
     * Asks for the comments around commentId with a count of 0 and keeps only that comment, or
     * null if it is not in the answer.
     */
    override fun singleComment(type: ObjectType, objectId: String, commentId: String): Single<CommentModel?> =
        around(type, objectId, commentId, 0, CommentSortOrder.OLDEST)
            .map { page -> page.list.firstOrNull { it.id == commentId }?.toComment(null) }

    override fun singleCommentDetails(type: ObjectType, objectId: String, commentId: String) = singleComment(type, objectId, commentId)

    /**
     * Reads all replies of commentId in one request (limit Int.MAX_VALUE) and picks the one
     * wanted.
     */
    override fun singleChildComment(type: ObjectType, objectId: String, commentId: String, childCommentId: String): Single<ChildCommentModel?> =
        list(CommentObjectClass.COMMENT, commentId, CommentSortOrder.OLDEST, Int.MAX_VALUE)
            .map { page -> page.list.firstOrNull { it.id == childCommentId }?.toChild(commentId) }

    /**
     * Page numbers are zero-based: page 2 with limit 20 asks for offset 40.
     */
    override fun commentList(type: ObjectType, objectId: String, page: Long, sortOrder: CommentSortOrder, limit: Int,
                             user: UserAuthorizedModel): Single<Pair<CommentPageInfo, List<Any>>?> =
        list(CommentObjectClass.safeValueOf(type.name), objectId, sortOrder, limit, offset = page * limit)
            .map { it.page(it.list.map { comment -> comment.toComment(user.id) }) }

    override fun commentReplies(type: ObjectType, objectId: String, commentId: String, parentCommentId: String,
                                sortOrder: CommentSortOrder): Single<List<Any>?> =
        list(CommentObjectClass.COMMENT, parentCommentId, sortOrder, Int.MAX_VALUE)
            .map { page -> page.list.map { it.toChild(parentCommentId) } }

    override fun pagedCommentList(type: ObjectType, objectId: String, commentId: String, sortOrder: CommentSortOrder,
                                  page: Long, limit: Int, user: UserAuthorizedModel): Single<Pair<CommentPageInfo, List<Any>>?> =
        around(type, objectId, commentId, limit, sortOrder).map { it.page(it.list.map { comment -> comment.toComment(user.id) }) }

    override fun pagedCommentListById(type: ObjectType, objectId: String, commentId: String, page: Long,
                                      sortOrder: CommentSortOrder, limit: Int, user: UserAuthorizedModel) =
        pagedCommentList(type, objectId, commentId, sortOrder, page, limit, user)

    /**
     * A null cursor starts from the first reply; later calls pass the endCursor of the previous
     * page.
     */
    override fun getChildCommentList(type: ObjectType, objectId: String, parentCommentId: String, sortOrder: CommentSortOrder,
                                     cursor: String?): Single<Pair<CommentPageInfo, List<Any>>?> =
        list(CommentObjectClass.COMMENT, parentCommentId, sortOrder, CHILD_PAGE, after = cursor)
            .map { it.page(it.list.map { comment -> comment.toChild(parentCommentId) }) }

    /** A comment on the object, or with [commentId] a reply: a comment on that comment. The answer is the sender's own comment. */
    override fun addComment(type: ObjectType, objectId: String, commentId: String, text: String): Single<CommentModel> {
        // An empty commentId means a comment on the object itself; otherwise the target is that
        // comment.
        val objectClass = if (commentId.isEmpty()) CommentObjectClass.safeValueOf(type.name) else CommentObjectClass.COMMENT
        val target = commentId.ifEmpty { objectId }
        return Rx2Apollo.from(apollo.mutate(AddCommentMutation(objectClass.rawValue, target, text)))
            .singleOrError()
            .flatMap { response ->
                response.checkResponseErrors()
                val id = response.data!!.addComment!!.id
                // The new comment is read back to get the server's full model; a reply is read
                // from the parent's replies and turned into a CommentModel whose second field is
                // the parent id, with no replies and marked own.
                if (commentId.isEmpty()) singleComment(type, objectId, id).map { it!!.copy(isOwn = true) }
                else singleChildComment(type, objectId, commentId, id)
                    .map { it!!.run { CommentModel(id, commentId, text, date, user, reactionCount, reaction, 0, true) } }
            }
    }

    private companion object {
        const val CHILD_PAGE = 20
    }
}

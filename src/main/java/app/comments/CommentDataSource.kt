/*
 * Declares the asynchronous contract for reading and posting comments on an object identified by
 * an ObjectType and an objectId, with every call returning an RxJava Single. Single comments and
 * child comments are fetched by id. Top-level lists are paged by page number and limit, and are
 * tied to the requesting user. Child lists are paged by an optional cursor instead. The paged
 * calls return CommentPageInfo together with a List<Any>, so callers must check each element's
 * type.
 */
package app.comments

import aq.CommentPageInfo
import io.reactivex.Single
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.tribuna.com.enums.ObjectType

/**
 * Every call returns a Single whose payload type is nullable, except addComment, which declares a
 * non-null CommentModel.
 */
interface CommentDataSource {

	fun singleComment(type: ObjectType, objectId: String, commentId: String): Single<CommentModel?>
	fun singleCommentDetails(type: ObjectType, objectId: String, commentId: String): Single<CommentModel?>
	fun singleChildComment(type: ObjectType, objectId: String, commentId: String, childCommentId: String): Single<ChildCommentModel?>
	/**
	 * Pages are addressed by a Long page number and an Int limit, and the authorized user is
	 * passed with every request.
	 */
	fun commentList(
		type: ObjectType,
		objectId: String,
		page: Long,
		sortOrder: CommentSortOrder,
		limit: Int,
		user: UserAuthorizedModel
	): Single<Pair<CommentPageInfo, List<Any>>?>
	
	fun commentReplies(type: ObjectType, objectId: String, commentId: String, parentCommentId: String, sortOrder: CommentSortOrder): Single<List<Any>?>
	fun pagedCommentList(
		type: ObjectType,
		objectId: String,
		commentId: String,
		sortOrder: CommentSortOrder,
		page: Long,
		limit: Int,
		user: UserAuthorizedModel
	): Single<Pair<CommentPageInfo, List<Any>>?>
	
	/**
	 * This takes the same inputs as pagedCommentList, but page comes before sortOrder, so
	 * positional callers must not swap them.
	 */
	fun pagedCommentListById(
		type: ObjectType,
		objectId: String,
		commentId: String,
		page: Long,
		sortOrder: CommentSortOrder,
		limit: Int,
		user: UserAuthorizedModel
	): Single<Pair<CommentPageInfo, List<Any>>?>
	
	/**
	 * Unlike the numbered lists, child lists page by an optional String cursor that defaults to
	 * null.
	 */
	fun getChildCommentList(
		type: ObjectType,
		objectId: String,
		parentCommentId: String,
		sortOrder: CommentSortOrder,
		cursor: String? = null
	): Single<Pair<CommentPageInfo, List<Any>>?>
	fun addComment(type: ObjectType, objectId: String, commentId: String, text: String): Single<CommentModel>
	
}

/*
 * Declares the user actions a comment screen forwards for loading, sorting, paging, sending,
 * editing, deleting, liking and reporting comments, and for opening a thread. The interface
 * extends BaseView. The loading calls take an ObjectType and an objectId plus a comment id string.
 * The three child-list calls default their sort order to OLDEST.
 */
package app.comments

import etalon.tribuna.com.enums.ObjectType
import app.base.BaseView

interface CommentPresenter : BaseView {

	fun loadComments(type: ObjectType, objectId: String, text: String)
	fun loadChildComments(type: ObjectType, objectId: String, text: String)
	fun getChildCommentList(type: ObjectType, objectId: String, text: String, text1: CommentSortOrder = CommentSortOrder.OLDEST)
	fun changeSortOrder(text: CommentSortOrder)
	
	fun loadCommentsAround(type: ObjectType, objectId: String, text: String)
	/**
	 * Pages are chosen by a Long number and an Int pageSize, matching the page and limit of the
	 * data source.
	 */
	fun loadPage(number: Long, pageSize: Int)
	fun refreshComments(type: ObjectType, id: String, text: String)
	fun deleteComment(text: String)
	fun editComment(text: String)
	/** Sends a comment on the object, or a reply under [parentCommentId]. */
	fun sendComment(text: String, parentCommentId: String?)
	fun selectCommentPage(number: Long)
	fun likeComment(parentCommentId: String)
	fun reportComment(parentCommentId: String)
	/**
	 * haveMoreComments is passed in by the caller rather than computed here.
	 */
	fun getMiddleChildCommentList(type: ObjectType, objectId: String, text: String, parentCommentId: String, haveMoreComments: Boolean, text1: CommentSortOrder = CommentSortOrder.OLDEST)
	fun paginateNextChildCommentList(
		type: ObjectType,
		objectId: String,
		parentCommentId: String,
		text1: CommentSortOrder = CommentSortOrder.OLDEST
	)
	
	fun retry()
	fun openCommentThread(threadId: String)
}

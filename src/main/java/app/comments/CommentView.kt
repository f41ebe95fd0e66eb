/*
 * Declares the callbacks a comment screen receives for lists, progress, errors and changes to
 * single comments, and extends MvpView. Most methods have an empty Unit default body, so an
 * implementer overrides only what it shows. Five have no body and must always be implemented:
 * setLoading, showSendError, onCommentEdited, onDeleteCommentError and onCommentDeleted.
 */
package app.comments

import dg.LoadDirection
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.tribuna.com.enums.ObjectType
import fe.MvpView

interface CommentView : MvpView {

	fun setLoading(show: Boolean)
	
	fun showCommentList(list: List<Any>) = Unit
	
	/**
	 * direction defaults to BOTTOM when the caller does not say which end is loading.
	 */
	fun showProgress(show: Boolean, direction: LoadDirection = LoadDirection.BOTTOM) = Unit
	
	fun showChildCommentList(list: List<Any>) = Unit
	
	fun showNewComments(list: List<Any>) = Unit
	
	fun onEditCommentError(show: Boolean, error: Throwable? = null) = Unit
	
	fun showSendError(show: Boolean, error: Throwable? = null, text: String? = null, isCommentReply: Boolean = false)
	
	fun showError(show: Boolean, error: Throwable? = null) = Unit
	
	fun showMiddleChildComments(list: List<Any>) = Unit
	
	fun onCommentAdded(model: CommentModel) = Unit
	
	fun onCommentEdited(model: CommentModel)
	
	/**
	 * The ObjectType, id and text of the failed delete are handed back with the error.
	 */
	fun onDeleteCommentError(show: Boolean, type: ObjectType, id: String, text: String, error: Throwable? = null)
	
	fun showCommentsForParent(messageId: String, list: List<Any>, hasMore: Boolean) = Unit
	
	fun onChildCommentAdded(model: ChildCommentModel) = Unit
	
	fun onCommentDeleted(model: CommentModel)
}

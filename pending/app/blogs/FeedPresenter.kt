/*
 * Presents a paged feed on a FeedView2 by turning each user or screen action into one reactive
 * request on a PagedFeedSource. Each request gets schedulers applied and then pushes its result to
 * the view, mostly through showFeed or updateItem. Errors are logged, and some requests also
 * report them to the view. Every subscription is handed to disposables::add so they can be
 * released together. The view is nullable and cleared in detach, so each callback reaches it
 * through view?. and results that arrive late are dropped.
 */
package app.blogs

import actions.TypeAction
import push.AnalyticsEvent
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import etalon.sports.ru.extension.applyCompletableSchedulers
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.logError
import etalon.tribuna.com.enums.ObjectType
import feed.PagedFeedSource
import fq.a_2
import poll.Event
import reactions.UserReaction

/**
 * sourceId and filter are fixed for the presenter's lifetime; refresh passes both to the source,
 * while getNextPage passes only sourceId.
 */
class FeedPresenter<T>(
		override val disposables: a_2 = a_2(),
		private var view: FeedView2?,
		private val feedScreenInteractor: PagedFeedSource<T>,
		private val sourceId: String? = null,
		private val filter: FeedFilter? = null) : FeedContract {

	/**
	 * The error state is cleared and progress shown on subscribe, and doOnTerminate hides progress
	 * after either success or error, so a failed refresh leaves the error visible without a
	 * spinner.
	 */
	override fun refresh() {
		feedScreenInteractor.refresh(sourceId, filter)
				.applySchedulers()
				.doOnSubscribe {
					view?.showError(false)
					view?.showProgress(true)
				}
				.doOnTerminate {
					view?.showProgress(false)
				}
				.subscribe({
					view?.showFeed(it)
				}, { error ->
					view?.showError(true, error)
					error.logError()
				})
				.let(disposables::add)
	}

	/**
	 * The result is destructured into a reaction count, an optional error and the stored user
	 * reaction, and the position argument goes only to the source.
	 */
	override fun setReaction(reactionType: TypeAction,
	                         sportsType: ObjectType,
	                         objectId: String,
	                         userReaction: UserReaction,
	                         position: Int) {

		feedScreenInteractor.setReaction(reactionType, sportsType, objectId, userReaction, position)
				.applySchedulers()
				.bindRequest(view)
				.subscribe({ (reactionCount, error, realUserReaction) ->
					view?.updateItem(reactionCount)
					// Uses realUserReaction from the result, not the userReaction argument, so the
					// view shows the reaction actually stored.
					view?.onReactionUpdated(reactionType, realUserReaction)
					// A server error arrives inside a successful result, so counts are still
					// updated before the error is shown.
					if (error is ServerErrorException) view?.showServerError(error)
				}, {
					it.logError()
				})
				.let(disposables::add)
	}

	override fun updatePoll(event: Event) {
		// The request is wrapped in the contract's subscribe helper instead of being passed to
		// disposables::add directly.
		subscribe {
			feedScreenInteractor.updatePoll(event)
					.applySchedulers()
					.subscribe({
						view?.updateItem(it)
					}, {
						it.logError()
					})
		}
	}

	override fun submitFeedback(feedbackText: String) {
		feedScreenInteractor.submitFeedback(feedbackText)
				.applySchedulers()
				.subscribe({
					// The feedback text itself becomes the event parameter, and it is tracked
					// before the returned item is applied.
					view?.trackEvent(AnalyticsEvent.RATE_APP_FEEDBACK_SUBMIT.paramsWith(feedbackText))
					view?.updateItem(it)
				}, {
					it.logError()
				})
				.let(disposables::add)

	}

	override fun loadRatingIndex() {
		feedScreenInteractor.loadRatingIndex()
				.applySchedulers()
				.subscribe({
					view?.updateItem(it)
					// RATE_APP_JOY is tracked as "no" here and as "yes" in loadFeedWithTitle.
					view?.trackEvent(AnalyticsEvent.RATE_APP_JOY.paramsWith("no"))
				}, {
					it.logError()
				})
				.let(disposables::add)
	}

	override fun deleteObject(objectId: String) {
		feedScreenInteractor.deleteObject(objectId)
				.applySchedulers()
				.bindRequest(view)
				.subscribe({
					view?.removeItem(it)
				}, { throwable ->
					throwable.logError()
					// Passes objectId back because a failed delete yields no item to remove.
					view?.onDeleteFailed(objectId)
				})
				.let(disposables::add)
	}

	override fun rateApp() {
		feedScreenInteractor.rateApp()
				.applyCompletableSchedulers()
				.subscribe({
					view?.trackEvent(AnalyticsEvent.RATE_APP_SHOW.params())
				}, {
					it.logError()
				})
				.let(disposables::add)
	}

	/**
	 * No progress or error state is shown here; a failure is only logged.
	 */
	override fun loadFeedList() {
		feedScreenInteractor.loadFeedList()
				.applySchedulers()
				.subscribe({
					view?.showFeed(it)
				}, {
					it.logError()
				})
				.let(disposables::add)
	}

	override fun loadFeedWithTitle() {
		feedScreenInteractor.loadFeedWithTitle()
				.applySchedulers()
				.subscribe({ (items, genre) ->
					view?.showFeed(items)
					view?.showTitle(genre)
					view?.trackEvent(AnalyticsEvent.RATE_APP_JOY.paramsWith("yes"))
				}, {
					it.logError()
				})
				.let(disposables::add)
	}

	/**
	 * Read from the source on every access, so it reflects the latest loaded page.
	 */
	override val hasMore: Boolean
		get() = feedScreenInteractor.hasMore

	/**
	 * Uses the same progress and error handling as refresh, but asks the source for the next page
	 * by sourceId only, with no filter.
	 */
	override fun getNextPage() {
		feedScreenInteractor.loadObjectPage(sourceId)
				.doOnSubscribe {
					view?.showError(false)
					view?.showProgress(true)
				}
				.doOnTerminate {
					view?.showProgress(false)
				}
				.applySchedulers()
				.subscribe({
					view?.showFeed(it)
				}, {
					view?.showError(true, it)
					it.logError()
				})
				.let(disposables::add)
	}

	override fun voteInPoll(objectId: String, pollId: String, optionId: String) {
		feedScreenInteractor.voteInPoll(objectId, pollId, optionId)
				.applySchedulers()
				.bindRequest(view)
				.subscribe({
					view?.updateItem(it)
				}, {
					it.logError()
				})
				.let(disposables::add)
	}

	/**
	 * forceLoad is passed unchanged to the source's loadFeed.
	 */
	private fun fetchFeed(forceLoad: Boolean) {
		feedScreenInteractor
				.loadFeed(forceLoad)
				.applySchedulers()
				.subscribe({
					view?.showFeed(it)
				}, { it.logError() })
				.let(disposables::add)
	}


	/**
	 * Makes no request; only the source's contentSource() is added to the arguments before they
	 * are forwarded to the view.
	 */
	override fun openContent(contentId: String, title: String?, content_type: String?) {
		view?.openContent(contentId, title, content_type, feedScreenInteractor.contentSource())
	}

	/**
	 * Delegated to the source, so the view can check whether a request is still running before
	 * asking for more.
	 */
	override fun isLoading() = feedScreenInteractor.isLoading()

	/**
	 * A null postId asks the editor to create a post, and a non-null one asks it to edit that
	 * post; on success the returned intent is launched.
	 */
	override fun openPostEditor(postId: String?) {
		feedScreenInteractor.openPostEditor(postId)
				.applySchedulers()
				.bindRequest(view)
				.subscribe({
					view?.launchIntent(it)
					view?.trackEvent(getEditorParams(postId))
				}, { error ->
					error.logError()
					// Only a failed attempt to create a post (postId == null) is tracked as
					// non_auth; failed edits are only logged.
					if (error is UnauthenticatedErrorException && postId == null) {
						view?.trackEvent(AnalyticsEvent.TO_POST_EDITOR_CREATE.paramsWith("non_auth"))
					}
				})
				.let(disposables::add)
	}

	/**
	 * Edit events carry the post id; create events carry "try_new".
	 */
	private fun getEditorParams(postId: String?) = postId?.let { AnalyticsEvent.TO_POST_EDITOR_EDIT.paramsWith(it) } ?: AnalyticsEvent.TO_POST_EDITOR_CREATE.paramsWith("try_new")

	/**
	 * The view is cleared before super.detach(), and every callback reaches it only through
	 * view?., so results that arrive after detach are dropped instead of touching a released view.
	 */
	override fun detach() {
		view = null
		super.detach()
	}
}

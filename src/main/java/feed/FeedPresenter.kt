/*
 * Keeps a feed's rows in one shared synchronized list and exposes every change to it as an Rx
 * result, mostly the position of the row that changed. A first load fetches the feed page and
 * betting offers in parallel, resets the store and rebuilds the list. The rebuild inserts a
 * betting offer, an AdStrings row, the rate-app prompt, an ad and an error row, then spaces ad
 * placeholders through the content. Later pages are appended by cursor, and the pagination state's
 * isLoading flag is set for the length of each load. Row actions (poll votes, reactions, removal,
 * rate-app answers) run a remote call first, then find the row in the list and emit its index.
 */
package feed

import actions.ActionType
import ads2.AdListItem
import ads.AdManager
import ads.BaseAdItem
import analytics.buildReactionErrorParams
import analytics.buildReactionParams
import app.betting.ui.BettingWidgetSource
import app.news.view.ContentItem
import data.PaginationState
import data.UserReaction
import model.PollOption
import model.StructuredDescriptionItem
import feed.FeedErrorMapper
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.putItem
import etalon.tribuna.com.enums.ObjectType
import events.FeedEvent
import header.TeamHeaderItem
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers.io
import app.base.Navigator
import offers.BettingOffersModel
import promo.AdItem
import rateapp.RateAppAnswer
import rateapp.RateAppInteractor
import rateapp.RateAppItem
import reaction.ReactionUseCase
import app.remoteconfig.RemoteConfigRepository
import app.auth.facebook.PreferencesSource
import app.blogs.FeedFilter
import user.UserInteractor
import widgets.AdStrings
import android.content.Intent
import android.os.Build
import java.util.ArrayList
import java.util.Collections
import java.util.Date

class FeedPresenter<T : ContentItem> constructor(
    private val items: MutableList<Any> = Collections.synchronizedList(arrayListOf()),
    private val bettingInteractor: BettingWidgetSource,
    private val rateAppInteractor: RateAppInteractor,
    private val feedInteractor: FeedSource<T>,
    private val userInteractor: UserInteractor,
    private val rateInteractor: ReactionUseCase,
    private val appSettingsRepository: PreferencesSource,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val router: Navigator
) : BaseFeedStore<T>() {

    override fun getCachedItems(): List<Any> {
        return items
    }

    override fun getTitle(): String {
        return remoteConfigRepository.getTitle()
    }

    override fun isLoaded(): Boolean {
        // True only when the pagination state exists and its cursor reports isLoaded; a missing
        // state or cursor counts as false.
        return getPaginationState()?.cursor?.isLoaded == true
    }

    override fun isActive(): Boolean {
        return getPaginationState()?.isActive == true
    }

    /**
     * Both flags are written only when the Completable is subscribed, not when this method is
     * called.
     */
    override fun markRateAppShown(): Completable {
        return Completable.fromCallable {
            rateAppInteractor.setRateAppShown(true)
            rateAppInteractor.setLastShownTime(Date().time)
            true
        }
    }

    /**
     * The returned list is the live shared list, not a copy, so later edits by this store show
     * through it.
     */
    override fun getItems(): Single<List<Any>> {
        return Single.fromCallable {
            items.removeAll { it is RateAppItem }
            items
        }
    }

    override fun rateApp(): Single<Pair<List<Any>, String>> {
        return Single.fromCallable {
            rateAppInteractor.setRated(true)
            items.removeAll { it is RateAppItem }
            items to "com.example.app"
        }
    }

    /**
     * Unlike the other index methods, a missing prompt is not an error here: the Single emits -1
     * and the decline flag is still saved.
     */
    override fun countUnreadFeedbackSent(): Single<Int> {
        return Single.fromCallable {
            rateAppInteractor.setRateDeclined(true)
            var index = -1
            val rateAppItem = items.firstOrNull { it is RateAppItem } as? RateAppItem
            if (rateAppItem != null) {
                index = items.indexOf(rateAppItem)
                rateAppItem.answer = RateAppAnswer.NEGATIVE
            }

            index
        }
    }

    /**
     * The value from loadObject is ignored; it only gates the removal. The index is read before
     * remove, so it is the row's old position, which the caller can use to animate the removal.
     */
    override fun countByCategory(objectId: String): Single<Int> {
        return feedInteractor.loadObject(objectId)
            .map {
                var index = -1
                val item = feedInteractor.findItem(items, objectId)
                if (item != null) {
                    index = items.indexOf(item)
                    items.remove(item)
                }
                index
            }
            .flatMap {
                if (it == -1) Single.error(IndexOutOfBoundsException("item not found"))
                else Single.just(it)
            }
    }

    /**
     * A failed send is logged and treated as false, so the prompt switches to NEGATIVE instead of
     * the Single failing. The feedback text is stored and the input is disabled in both cases.
     */
    override fun countUnread(feedbackText: String): Single<Int> {
        return rateAppInteractor.sendFeedback(feedbackText)
            .onErrorReturn { error ->
                error.logError()
                false
            }
            .map {
                var index = -1
                val rateAppItem = items.find { it is RateAppItem } as RateAppItem?
                if (rateAppItem != null) {
                    index = items.indexOf(rateAppItem)
                    val answer =
                        if (it) RateAppAnswer.FEEDBACK_SENT else RateAppAnswer.NEGATIVE
                    rateAppItem.apply {
                        feedbackText.also { this.feedbackText = it }
                        this.isFeedbackEnabled = false
                        this.answer = answer
                    }
                }
                index
            }
    }

    /**
     * If loading the poll fails, the error is logged and the row's index is still emitted with its
     * poll unchanged, so the caller can redraw the old state. Only a missing row ends in
     * IndexOutOfBoundsException.
     */
    override fun votePoll(objectId: String, pollId: String, optionId: String): Single<Int> {
        return feedInteractor.loadPoll(pollId, optionId)
            .map {
                var index = -1
                val item = feedInteractor.findItem(items, objectId)
                if (item != null) {
                    applyPollToItem(item, it)
                    index = items.indexOf(item)
                }
                index
            }
            .onErrorReturn { error ->
                error.logError()
                val item = feedInteractor.findItem(items, objectId)
                if (item != null) items.indexOf(item) else -1
            }
            .flatMap {
                if (it == -1) Single.error(IndexOutOfBoundsException("item not found"))
                else Single.just(it)
            }
    }

    override fun handleFeedEvent(event: FeedEvent): Single<Int> {
        return feedInteractor.handleEvent(items, event)
            .flatMap {
                if (it == -1) Single.error(IndexOutOfBoundsException("item not found"))
                else Single.just(it)
            }
    }

    override fun getFeedList(
        sessionToken: String?,
        feedType: FeedFilter?
    ): Single<List<Any>> {
        // Pages for these tabs start at 0, and all others at 1. This load is always the first
        // page, so it is combined as page 1, which isFirstPage accepts.
        val hasPages = feedType == FeedFilter.MIXED_NEWS_AND_FUN_TAB || feedType == FeedFilter.FUN_NEWS_TAB
        // For example, FUN_NEWS_TAB requests page 0 and NEWS requests page 1. In both cases the
        // result is passed to combineFeedResult as page 1.
        val pageNumber = if (hasPages) 0 else 1

        // The two sources run in parallel on the io scheduler, and a failure in either fails the
        // whole load. Nothing in the list is replaced until both have succeeded.
        return Single.zip(
            feedInteractor.loadFeed(pageNumber, sessionToken = sessionToken, feedType = feedType).subscribeOn(io()),
            bettingInteractor.getBettingOffers().subscribeOn(io())
        ) { feedResult, bettingResult -> combineFeedResult(1, feedResult, bettingResult) }
            .doOnSubscribe { getPaginationState()?.isLoading = true }
            .doFinally { getPaginationState()?.isLoading = false }
    }

    override fun getNextPage(objectId: String?, feedType: FeedFilter?): Single<List<Any>> {
        // isLoaded() and a page still loading are read when this method is called, not on subscribe.
        // With no next page, or one loading, the Maybe is empty and flatMapSingle signals
        // NoSuchElementException, so a page is asked for once.
        return Maybe.just(isLoaded() && getPaginationState()?.isLoading != true)
            .filter { it }
            .flatMapSingle {
                // A cursor that is not a whole number parses to null, so it is reported like a
                // missing one.
                val cursor = getPaginationState()?.cursor?.endCursor?.toLongOrNull()
                if (cursor == null) {
                    Single.error(Throwable("EndCursor is empty or null"))
                } else {
                    feedInteractor.getFeed(currentPage, cursor, objectId, feedType).subscribeOn(io())
                }
            }
            .map {
                // The new pagination state is stored before the rows are appended. The returned
                // list is a copy, so callers can't see later edits.
                setPaginationState(it.second)
                items.addAll(it.first)
                updateFeed(currentPage, it.third)
                items.toList()
            }
            .doOnSubscribe { getPaginationState()?.isLoading = true }
            .doFinally { getPaginationState()?.isLoading = false }
    }

    override fun loadFeed(isShowHeader: Boolean): Single<List<Any>> {
        return Single.fromCallable { loadCurrentItems(isShowHeader) }
    }

    override fun reaction(
        typeAction: ActionType, type: ObjectType,
        objectId: String, userReaction: UserReaction, objectPosition: Int
    ): Single<Triple<Int, Throwable?, Map<String, Any?>>> {
        // The success path emits the row index, a null error and analytics parameters.
        return rateInteractor.react2(typeAction, type, objectId, userReaction, objectPosition)
            .flatMap { (result, reaction, position) ->
                feedInteractor.loadObjectPage(items, reaction, result.id(), position)
                    .map { index ->
                        Triple<Int, Throwable?, Map<String, Any?>>(
                            index, null, buildReactionParams(typeAction, result, "content")
                        )
                    }
            }
            .onErrorResumeNext { error: Throwable ->
                error.logError()
                // Any failure, including one from loadObjectPage, is rolled back in the list and
                // still emitted as a value, with the error carried in the Triple. The Single fails
                // only if the rollback itself fails.
                feedInteractor.rollbackReaction(items, typeAction, userReaction, objectId)
                    .map { (index, reaction) ->
                        Triple<Int, Throwable?, Map<String, Any?>>(
                            index, error, buildReactionErrorParams(reaction, error)
                        )
                    }
            }
    }

    override fun buildIntent(target: String?): Single<Intent> {
        return appSettingsRepository.getSessionToken()
            .flatMap {
                // An empty stored token is treated as signed out and fails the Single with
                // UnauthenticatedErrorException.
                if (it.isEmpty()) {
                    Single.error(UnauthenticatedErrorException {})
                } else {
                    Single.just(it)
                }
            }.flatMap { token ->
                if (Build.VERSION.SDK_INT < 24) {
                    // Below API 24 the language and team endpoint are fetched in parallel on io
                    // and passed to the router with the token. From API 24 on, only the target is
                    // used.
                    Single.zip(
                        appSettingsRepository.getLanguage().subscribeOn(io()),
                        appSettingsRepository.getTeamEndpoint().subscribeOn(io()),
                    ) { lang, endpoint ->
                        router.getTeamScreenIntent(token, lang, endpoint, target.orEmpty())
                    }
                } else {
                    Single.fromCallable { router.createIntent(target) }
                }
            }
    }

    /**
     * Takes the first structured description entry that holds a poll and hands the new option to
     * its apply call. If no entry has a poll, nothing changes.
     */
    private fun applyPollToItem(item: ContentItem, poll: PollOption) {
        item.structuredDescription
            .firstNotNullOfOrNull { (it as? StructuredDescriptionItem)?.poll }
            ?.apply(poll)
    }

    private fun combineFeedResult(
        page: Int,
        feedResult: Triple<List<Any>, PaginationState, Throwable?>,
        bettingResult: BettingOffersModel
    ): List<Any> {
        // The order matters. reset runs before the new rows are added, and the betting offer goes
        // in before updateFeed, so the rate-app prompt, ad and error rows are placed around it.
        // The pagination state is stored last.
        val (itemList, pagingState, errorOrNull) = feedResult

        reset()
        items.addAll(itemList)

        if (bettingResult.offers.isNotEmpty()) {
            insertBettingOffer(bettingResult)
        }

        updateFeed(page, errorOrNull)
        setPaginationState(pagingState)

        return items.toList()
    }

    private fun insertBettingOffer(offer: BettingOffersModel) {
        val insertIndex = findInsertIndex(items, 3)

        // The offer is added only when bets are enabled, the list has more than three rows and row
        // 3 is not already an offer. It goes before the fourth content item, or at position 3 if
        // there is no fourth content item. For example, in [X, A, B, C, D] the content item D at
        // position 4 is the target.
        if (remoteConfigRepository.isBetsEnabled() && items.size > 3 && items[3] !is BettingOffersModel) {
            items.add(if (insertIndex != -1) insertIndex else 3, offer)
        }
    }

    // Position in the whole list of the content item with the given ordinal, or -1.
    private fun findInsertIndex(items: List<Any>, index: Int): Int {
        val item = items.filterIsInstance<ContentItem>().let {
            if (it.size > index) {
                it[index]
            } else {
                null
            }
        }
        // The ordinal is taken from the parameter list, but the position from the field. The only
        // caller passes the field, so both refer to the same list.
        return item?.let { this.items.indexOf(it) } ?: -1
    }

    private fun isFirstPage(page: Int): Boolean = page == 1

    /**
     * Only the first page can get the AdStrings row, and only when feedInteractor allows it for
     * the current signed-in state (whether a session token exists).
     */
    private fun getFeedBodyFromItems(page: Int): Boolean {
        return isFirstPage(page) && feedInteractor.isEnabled(
            userInteractor.getSession()?.token != null
        )
    }

    private fun updateFeed(page: Int, error: Throwable?) {
        if (getFeedBodyFromItems(page)) {
            items.add(0, AdStrings())
        }
        // If the list is empty at this point, nothing else is added, not even the error row.
        if (items.isNotEmpty()) {
            if (isFirstPage(page)) {
                applyRateApp(items)
                val index =
                    items.indexOfFirst { it is ContentItem || it is AdItem }.takeIf { it >= 0 }
                        ?: -1
                // The ad is placed at the first content or AdItem row, or with position -1 when
                // there is none.
                AdManager.insertAdIntoResults(items, "feed", adPosition = index)
                if (error != null) {
                    // On the first page the error goes through putItem. On later pages it is
                    // simply appended after the new rows.
                    items.putItem(FeedErrorMapper(error))
                }
            } else {
                if (error != null) {
                    items.add(FeedErrorMapper(error))
                }
            }
            rebuildItemList()
        }
    }

    private fun applyRateApp(items: MutableList<Any>) {
        rateAppInteractor.insertRateAppItem(5, items)
    }

    // Inserts an ad placeholder after every configured number of content items,
    // starting from the last ad already in the list.
    private fun rebuildItemList() {
        val adConfig = feedInteractor.getAdConfig()
        val items = items
        val all: List<Any>
        if (AdManager.isAdsEnabled() && !AdManager.isAdFree()) {
            // Counting starts at the last BaseAdItem, so earlier rows never get new placeholders.
            // For example, with an interval of 2 and [C, C, Ad, C, C, C, C], the rows from
            // position 3 on produce [C, C, Ad, C, C, AdListItem, C, C].
            var index = items.indexOfLast { it is BaseAdItem }.takeIf { it != -1 } ?: 0
            val result = ArrayList<Any>()
            var adPosition = 0
            for (itemIndex in items.indices) {
                if (items[itemIndex] is ContentItem && itemIndex >= index) {
                    if (adPosition == adConfig.getInterval(index)) {
                        result.add(AdListItem())
                        adPosition = 0
                    }
                    index++
                    adPosition++
                }
                result.add(items[itemIndex])
            }
            all = result
        } else {
            // A copy is needed because the field is cleared next, and clearing would also empty an
            // uncopied alias.
            all = items.toList()
        }
        // The shared list is refilled in place rather than replaced, so the same instance held by
        // callers stays current.
        this@FeedPresenter.items.clear()
        this@FeedPresenter.items.addAll(all)
    }

    private fun loadCurrentItems(isShowHeader: Boolean): List<Any> {
        if (isShowHeader) {
            // A single header is kept at the top of the list.
            if (items.none { it is TeamHeaderItem }) items.add(0, TeamHeaderItem())
        } else {
            items.removeAll { it is TeamHeaderItem }
        }
        // Returns the live list; header changes are made to it directly.
        return items
    }

}

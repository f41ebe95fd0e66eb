/*
 * Loads match details, status, summary, statistics, lineups, season lists and a custom ad from the
 * repository and ad provider, and passes each result or error to the view. One-shot loads go
 * through execute, while live match-event streams are held in a separate eventsDisposable so they
 * can be cleared or ended without touching the other loads. A LIVE summary starts betting-odds and
 * event subscriptions. A season list starts event subscriptions for its not-started, next or live
 * matches. Calling release ends the event streams for good.
 */
package app.match.presenter

import status.MatchStatus
import etalon.sports.ru.extension.applyFlowableSchedulers
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.logError
import io.reactivex.disposables.CompositeDisposable
import app.base.BaseView
import matches.MatchKey
import matches.MatchModel2
import sj.MatchSummaryParam
import admodel.AdModel
import optional.AdOptional
import wj.MatchTimeResolver
import ads3.AdProvider

class MatchPresenter(
    private val matchInteractor: MatchRepository,
    private val adsInteractor: AdProvider,
    private val view: MatchView
) : BaseView {

    override val disposables = CompositeDisposable()
    /**
     * After the base release, passes forceStop = true, so eventsDisposable is disposed rather than
     * cleared. An RxJava CompositeDisposable disposes anything added to it after that, so later
     * subscribeMatchEvents calls end at once.
     */
    override fun release() {
        super.release()
        updateEventSubscription(true)
    }

    fun loadOtherMatchList(matchId: String) {
        execute {
            matchInteractor.getMatchDetails(matchId)
                .applySchedulers()
                .observeOnLifecycleMain(view)
                .doOnSubscribe {
                    // Loading shows while the request runs and is hidden again on success or on
                    // error.
                    view.showLoading(true)
                }
                .doOnTerminate {
                    view.showLoading(false)
                }
                .subscribe(
                    {
                        view.showOtherTour(it)
                        view.showError(false)
                    },
                    {
                        it.logError()
                        view.showError(true, it)
                    }
                )
        }
    }

    fun loadCustomAd() {
        // When remote config is off, returns without subscribing, so customAd stays as it was.
        if (!matchInteractor.isRemoteConfigEnabled()) return

        execute {
            adsInteractor.betAndWatchAd()
                .applySchedulers()
                .subscribe({ adOptional: AdOptional<AdModel> ->
                    if (adOptional.isPresent()) {
                        // An empty optional leaves both customAd and the view unchanged.
                        customAd = adOptional.get()
                        view.showAd(adOptional.get())
                    }
                }, { it.logError() })
        }
    }

    fun loadMatchStatus(matchId: String) {
        execute {
            matchInteractor.getMatchStatus(matchId)
                .applySchedulers()
                .doOnSubscribe {
                    // Clears the error state when the request starts. On success the header is
                    // shown and the view's data is cleared.
                    view.showError(false)
                }
                .subscribe({
                    view.showHeader(it)
                    view.clearData()
                }, { error ->
                    error.logError()
                    view.showError(true, error)
                })
        }
    }

    fun loadMatchSummary(matchId: String, typeMatch: MatchSummaryParam?) {
        execute {
            matchInteractor.getMatchByKey(MatchKey(matchId, typeMatch))
                .applySchedulers()
                .observeOnLifecycleMain(view)
                .doOnTerminate { view.showLoading(false) }
                .subscribe({
                    view.showSummary(it)
                    // Only a LIVE match starts odds and event updates; other statuses are just
                    // shown. This load hides loading on termination but never shows it.
                    if (it.info.status == MatchStatus.LIVE) {
                        subscribeBettingOdds(matchId)
                        subscribeIfAllowed(it.id, it.info.timestamp)
                    }
                }, { error ->
                    error.logError()
                    view.showSummary(null, error)
                })
        }
    }

    fun subscribeIfAllowed(matchId: String, timestamp: Long) {
        // MatchTimeResolver decides from the timestamp whether event updates start; if it refuses,
        // nothing is subscribed.
        if (MatchTimeResolver.isAllowSubscribedEvent(timestamp)) {
            subscribeMatchEvents(matchId)
        }
    }

    fun loadMatchListBySeason(ids: List<String>) {
        // The team id is fixed, so only the given season ids vary the request.
        val teamId = "paris_saint_germain"
        execute {
            matchInteractor.getMatchesByTeamSeasons(teamId, ids)
                .applySchedulers()
                .observeOnLifecycleMain(view)
                .doOnTerminate { view.showLoading(false) }
                .subscribe({
                    view.showMatchesByTeamSeasons(it)
                    // On error the view gets an empty list with the error, and no subscriptions
                    // start.
                    subscribeActiveMatches(it)
                }, { error ->
                    error.logError()
                    view.showMatchesByTeamSeasons(emptyList(), error)
                })
        }
    }

    fun loadMatchStatistic(matchId: String) {
        execute {
            matchInteractor.getStatistic(matchId)
                .applySchedulers()
                .observeOnLifecycleMain(view)
                .doOnTerminate { view.showLoading(false) }
                .subscribe({
                    view.showStatistic(it)
                }, { error ->
                    error.logError()
                    view.showStatistic(null, error)
                })
        }
    }

    fun subscribeMatchEvents(matchId: String) {
        val disposable = matchInteractor.getMatchEvents(matchId)
            .applyFlowableSchedulers()
            .subscribe({ view.showMatchEvent(matchId, it) }, { it.logError() })

        // Added to eventsDisposable rather than passed to execute, so updateEventSubscription can
        // stop these streams alone. Each call adds another stream, even for a match id that is
        // already subscribed.
        eventsDisposable.add(disposable)
    }

    /**
     * With forceStop, dispose ends the container for good. Otherwise clear stops the current
     * streams but keeps the container open for new ones. If it is already disposed, the call does
     * nothing.
     */
    fun updateEventSubscription(forceStop: Boolean = false) {
        if (!eventsDisposable.isDisposed) {
            if (forceStop) eventsDisposable.dispose()
            else eventsDisposable.clear()
        }
    }

    fun loadMatchLineup(matchId: String) {
        execute {
            matchInteractor.getLineup(matchId)
                .applySchedulers()
                .observeOnLifecycleMain(view)
                .doOnTerminate { view.showLoading(false) }
                .subscribe({
                    view.showLineup(it)
                    view.showError(false)
                }, { error ->
                    error.logError()
                    view.showLineup(null, error)
                    view.showError(true, error)
                })
        }
    }

    /**
     * Holds the last ad delivered by loadCustomAd; it is null until one arrives.
     */
    var customAd: AdModel? = null

    private val eventsDisposable = CompositeDisposable()
    /**
     * Only MatchModel2 items with status NOT_STARTED, NEXT or LIVE are used, each gated by its
     * startTime. Items of other types, and matches with any other status, are skipped.
     */
    fun subscribeActiveMatches(matchList: List<Any>) {
        matchList.filterIsInstance<MatchModel2>()
            .filter { match ->
                when (match.status) {
                    MatchStatus.NOT_STARTED,
                    MatchStatus.NEXT,
                    MatchStatus.LIVE -> true
                    else -> false
                }
            }
            .forEach {
                subscribeIfAllowed(it.id, it.startTime)
            }
    }

    /**
     * No scheduler operators are applied here, unlike the other loads, so odds reach the view on
     * whatever thread getMatchBets emits on.
     */
    private fun subscribeBettingOdds(matchId: String) {
        execute {
            matchInteractor.getMatchBets(matchId)
                .subscribe(
                    { view.onUpdateBettingOdds(it) },
                    { it.logError() }
                )
        }
    }
}

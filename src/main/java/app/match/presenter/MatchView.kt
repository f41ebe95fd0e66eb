/*
 * Defines the callbacks the presenter uses to drive the match screen. Every method except
 * showLoading and showError has an empty default body, so an implementer overrides only the
 * sections it displays. Each method that takes an error defaults it to null.
 */
package app.match.presenter

import admodel.AdModel
import details.MatchDetails
import event.MatchEvent
import lineup.Lineup
import matches.MatchModel2
import mvp.MvpView
import model.MatchStatistic
import status.MatchStatusModel
import tour.TourMatch as OtherTourModel

interface MatchView : MvpView {
    fun clearData() {}
    fun showMatch(match: MatchDetails) {}
    fun showLoading(loading: Boolean)
    fun showError(loading: Boolean, error: Throwable? = null)
    fun showMatchEvent(matchId: String, event: MatchEvent) {}
    fun showStatistic(statistic: MatchStatistic?, error: Throwable? = null) {}
    fun showSummary(summary: MatchDetails?, error: Throwable? = null) {}
    fun showMatchesByTeamSeasons(matchList: List<MatchModel2>, error: Throwable? = null) {}
    fun showLineup(lineup: Lineup?, error: Throwable? = null) {}
    fun showAd(ad: AdModel) {}
    fun showHeader(model: MatchStatusModel) {}
    fun showOtherTour(otherTour: OtherTourModel) {}
    fun onUpdateBettingOdds(match: MatchDetails) {}
}

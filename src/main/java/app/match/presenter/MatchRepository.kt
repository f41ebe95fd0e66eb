/*
 * Declares the data contract for the match screen. One-shot loads return Single, while daily
 * matches, periodic bet refreshes and match events are typed as Flowable streams.
 * isRemoteConfigEnabled answers synchronously.
 */
package app.match.presenter

import details.MatchDetails
import event.MatchEvent
import io.reactivex.Flowable
import io.reactivex.Single
import lineup.Lineup
import matches.MatchKey
import matches.MatchModel2
import model.MatchStatistic
import status.MatchStatusModel
import tour.TourMatch as OtherTourModel

interface MatchRepository {
    fun getMatchByKey(value: MatchKey): Single<MatchDetails>
    fun getDailyMatches(): Flowable<List<MatchModel2>>
    fun getLineup(matchId: String): Single<Lineup>
    fun getMatchStatus(statusMatchId: String): Single<MatchStatusModel>
    fun getMatchesByTeamSeasons(
        teamId: String,
        seasonIds: List<String>
    ): Single<List<MatchModel2>>

    fun getMatchDetails(matchId: String): Single<OtherTourModel>
    fun getMatchBets(matchId: String): Flowable<MatchDetails>
    /**
     * Returns a plain Boolean that is read without subscribing, so callers can branch on it before
     * starting any stream.
     */
    fun isRemoteConfigEnabled(): Boolean
    fun getMatchEvents(matchId: String): Flowable<MatchEvent>
    fun getStatistic(matchId: String): Single<MatchStatistic>
}

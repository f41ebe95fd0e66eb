package local

import details.MatchDetails
import etalon.tribuna.com.db_module.CacheTable
import io.reactivex.Single
import statistic.MatchStatistic

/** Matches, their statistics and details kept in the local cache (MatchRepository2's fallback). */
interface MatchLocalDataSource {
    /** The statistic stored for the match. */
    fun a(matchId: String): Single<MatchStatistic>
    /** Stores a match statistic. */
    fun b(statistic: MatchStatistic)
    /** Stores a match's details. */
    fun c(matchDetails: MatchDetails)
    /** The details stored for the match. */
    fun h(matchId: String): Single<MatchDetails>
}

/** dao: the match rows; statistics and details are kept apart by an id prefix. */
class MatchLocalDataSourceImpl(private val dao: CacheTable) : MatchLocalDataSource {

    override fun a(matchId: String): Single<MatchStatistic> =
        Single.fromCallable { dao.get<MatchStatistic>(STATISTIC + matchId) ?: throw NoSuchElementException(matchId) }

    override fun b(statistic: MatchStatistic) = dao.put(STATISTIC + statistic.id, statistic)

    override fun c(matchDetails: MatchDetails) = dao.put(DETAILS + matchDetails.id, matchDetails)

    override fun h(matchId: String): Single<MatchDetails> =
        Single.fromCallable { dao.get<MatchDetails>(DETAILS + matchId) ?: throw NoSuchElementException(matchId) }

    private companion object {
        const val STATISTIC = "statistic:"
        const val DETAILS = "details:"
    }
}

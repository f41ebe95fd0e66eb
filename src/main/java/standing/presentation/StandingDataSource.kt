package standing.presentation

import b3.c_2
import cq.v_2
import etalon.sports.ru.extension.logResponse
import f2.b_2
import mp.StandingEntity
import standing.mapper.GroupMapper
import app.auth.facebook.StandingGetByIdQuery
import yp.StandingLocalDataSource

class StandingDataSource(
    private val standingLocalDataSource: StandingLocalDataSource,
    private val apolloClient: b_2,
    private val teamStandingMapper: GroupMapper
) {

    private fun readLocalStanding(seasonId: String): StandingEntity? {
        return standingLocalDataSource.read(seasonId)
    }

    /**
     * A response with no team standing in its first stat season becomes a NullPointerException
     * rather than a null entity.
     */
    private fun fetchStandingsNetwork(
        seasonId: String,
        groupName: String
    ): v_2<Pair<StandingEntity?, Throwable?>> {
        return c_2
            .g(apolloClient.query(StandingGetByIdQuery(seasonId, groupName)))
            .singleOrError()
            .doOnSuccess { response -> response.logResponse() }
            .flatMap {
                val standingEntity: StandingEntity? =
                    teamStandingMapper.map(it?.data()?.statSeason?.firstOrNull()?.teamStanding)

                if (null == standingEntity) {
                    v_2.error(NullPointerException("getStandingBySeasonsIdNetwork"))
                } else {
                    v_2.just(Pair(standingEntity, null))
                }
            }
    }

    /**
     * On a network failure the standing saved locally for the season is returned together with the
     * error, so callers can show cached data and still know the fetch failed.
     */
    fun getStandingBySeasonsId(
        seasonId: String,
        groupName: String
    ): v_2<Pair<StandingEntity?, Throwable?>> {
        // The local fallback is keyed by season only, so the group name plays no part in it.
        return fetchStandingsNetwork(seasonId, groupName)
            .onErrorResumeNext { throwable ->
                v_2.fromCallable {
                    Pair(readLocalStanding(seasonId), throwable)
                }
            }
            .doOnSuccess { standingLocalDataSource.save(it.first) }
    }
}

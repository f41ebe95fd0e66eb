package app.seasons.team

import b3.c_2
import cq.v_2
import entity.SeasonEntity
import etalon.sports.ru.extension.checkErrors
import f2.b_2
import graphql.StatisticTeamSeasonQuery
import local.SeasonsLocalDataSource
import mapper.StatTeamEntityMapper

class SeasonRepository(
    private val seasonsLocalDataSource: SeasonsLocalDataSource,
    private val apolloClient: b_2,
    private val statTeamEntityMapper: StatTeamEntityMapper,
) {

    /**
     * The network query and loadLocalSeasons use the same teamId, so local data is read for the
     * team just requested.
     */
    fun getStatisticTeamSeason(teamId: String): v_2<SeasonEntity> {
        return fetchStatisticTeamSeason(teamId)
            .onErrorResumeNext { loadLocalSeasons(teamId) }
    }

    private fun loadLocalSeasons(teamId: String): v_2<SeasonEntity> =
        seasonsLocalDataSource.load(teamId)

    private fun fetchStatisticTeamSeason(teamId: String): v_2<SeasonEntity> {
        return c_2.g(
            apolloClient.query(
                StatisticTeamSeasonQuery(
                    teamId = teamId
                )
            )
        )
            .singleOrError()
            .flatMap { response ->
                response.checkErrors()
                // If team, season or node is null, the result is a NullPointerException error and
                // nothing is cached.
                response
                    .data()
                    ?.team
                    ?.season
                    ?.node
                    ?.let { node ->
                        // Cache the mapped network result before emitting it
                        v_2.just(statTeamEntityMapper.map(node).also { entity ->
                            seasonsLocalDataSource.save(entity)
                        })
                    }
                    ?: v_2.error(NullPointerException("getStatisticTeamSeasonNetwork"))
            }
    }
}

/*
 * Supplies a team's season statistics network-first. An Apollo GraphQL query is wrapped as an Rx
 * Single, and its nested season node is mapped to a SeasonEntity and saved locally. Any error on
 * that path makes the public method fall back to the locally stored entity for the same team id.
 */
package app.seasons.team

import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Single
import entity.SeasonEntity
import etalon.sports.ru.extension.checkErrors
import com.apollographql.apollo.ApolloClient
import graphql.StatisticTeamSeasonQuery
import local.SeasonsLocalDataSource
import mapper.StatTeamEntityMapper

class SeasonRepository(
    private val seasonsLocalDataSource: SeasonsLocalDataSource,
    private val apolloClient: ApolloClient,
    private val statTeamEntityMapper: StatTeamEntityMapper,
) {

    fun getStatisticTeamSeason(teamId: String): Single<SeasonEntity> {
        return fetchStatisticTeamSeason(teamId)
            .onErrorResumeNext { loadLocalSeasons(teamId) }
    }

    private fun loadLocalSeasons(teamId: String): Single<SeasonEntity> =
        seasonsLocalDataSource.load(teamId)

    private fun fetchStatisticTeamSeason(teamId: String): Single<SeasonEntity> {
        return Rx2Apollo.from(
            apolloClient.query(
                StatisticTeamSeasonQuery(
                    teamId = teamId
                )
            )
        )
            .singleOrError()
            .flatMap { response ->
                response.checkErrors()
                response
                    .data()
                    ?.team
                    ?.season
                    ?.node
                    ?.let { node ->
                        // Cache the mapped network result before emitting it
                        Single.just(statTeamEntityMapper.map(node).also { entity ->
                            seasonsLocalDataSource.save(entity)
                        })
                    }
                    ?: Single.error(NullPointerException("getStatisticTeamSeasonNetwork"))
            }
    }
}

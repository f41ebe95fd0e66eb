/*
 * Turns the repository's statistic-and-error pair into the ordered list of screen items. A
 * non-null error, which only arrives together with cached data, goes first as an ErrorItem. Top
 * players, last matches and tournament standings follow, each only when non-empty.
 */
package team.statistics

import app.mapper.TournamentViewMapper
import app.constants.Scope
import hf.ErrorItem
import etalon.sports.ru.extension.addItem
import io.reactivex.rxjava3.core.Single

class TeamStatisticsInteractor(
    private val repository: TeamStatisticsRepository,
    private val statisticTeamMapper: TournamentViewMapper,
) : TeamStatisticsSource {
    override fun getTeamStatistic(teamId: String): Single<List<Any>> {
        return repository.getTeamStatistic(teamId)
            .map { (statistic, error) ->
                mutableListOf<Any>().apply {
                    if (error != null) addItem(ErrorItem(error))
                    // If the mapper returns null, the list holds at most the error item.
                    statistic
                        .let { statisticTeamMapper.map(it) }
                        ?.let { statisticTeam ->
                            statisticTeam.roster.takeIf { it.isNotEmpty() }?.let {
                                add(TeamTopPlayerModel(it))
                            }
                            statisticTeam.lastFive.takeIf { it.isNotEmpty() }?.let {
                                add(TeamLastMatchesModel(it))
                            }
                            // Only entries with Scope.TOURNAMENT count; if every entry is filtered
                            // out, no standing block is added.
                            statisticTeam.currentTournaments
                                .filter { it.scope == Scope.TOURNAMENT }
                                .takeIf { it.isNotEmpty() }
                                ?.let {
                                    add(TeamStandingModel(it))
                                }
                        }
                }
            }
    }
}

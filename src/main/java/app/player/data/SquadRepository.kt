/*
 * Loads a team's squad through an Apollo query flow and turns each response into a loading,
 * success, empty or error resource. A non-empty fresh squad replaces the local cache, while errors
 * and empty results fall back to the cached squad, mapped by the same mapper. The flow emits
 * loading first, and flowOn runs the mapping, cache work and error handling on the provider's
 * dispatcher.
 */
package app.player.data

import app.coroutines2.CoroutineDispatcherProvider
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toFlow
import etalon.sports.ru.GetSquadByTeamQuery
import app.auth.facebook.Resource
import etalon.sports.ru.extension.getErrorOrNull
import etalon.sports.ru.extension.logThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import local.SquadLocalDataSource
import model.PlayerTeamModel
import player.mapper.Controller
import player.mapper.PlayerDataMapper

class SquadRepository(
    private val squadLocalDataSource: SquadLocalDataSource,
    private val apolloClient: ApolloClient,
    private val entityPlayerModelDataMapper: PlayerDataMapper,
    private val playerMapper: Controller,
    private val dispatchersProvider: CoroutineDispatcherProvider
) {
    fun getSquadByTeamFlow(
        teamId: String
    ): Flow<Resource<List<PlayerTeamModel>>> =
        apolloClient.query(GetSquadByTeamQuery(teamId))
            .toFlow()
            .map { response ->
                val error = response.getErrorOrNull("getSquadByTeam")
                // A field error for getSquadByTeam skips the mapper and the cache write entirely.
                if (error != null) {
                    getErrorData(error)
                } else {
                    // If the response has no data, this cast throws, and the catch below turns
                    // that into an error resource.
                    val squadList = entityPlayerModelDataMapper.mapPlayerHistory(
                        response.data as GetSquadByTeamQuery.Data
                    )
                    // An empty mapped list leaves the existing cache untouched.
                    if (squadList.isEmpty()) {
                        getEmptyData()
                    } else {
                        // Replace the cached squad with the fresh one before mapping it
                        Resource.success(
                            squadLocalDataSource.clear()
                                .also { squadLocalDataSource.insert(squadList) }
                                .run {
                                    // The result of clear is ignored here, so the fresh list is
                                    // mapped, not anything read back from the cache.
                                    playerMapper.map(squadList)
                                },
                            emptyMap()
                        )
                    }
                }
            }
            .catch { cause ->
                logThrowable(cause)
                // Exceptions thrown inside map, from the cast, mapper or cache, also end up here
                // as an error resource.
                emit(getErrorData(cause))
            }
            .onStart { emit(Resource.loading()) }
            .flowOn(dispatchersProvider.getDispatcher())

    // Error result carrying the cached squad
    private suspend fun getErrorData(throwable: Throwable): Resource<List<PlayerTeamModel>> =
        Resource.error(
            throwable,
            squadLocalDataSource.getSquad().run(playerMapper::map),
            emptyMap()
        )

    // Empty result carrying the cached squad
    private suspend fun getEmptyData(): Resource<List<PlayerTeamModel>> =
        Resource.empty(squadLocalDataSource.getSquad().run(playerMapper::map))
}

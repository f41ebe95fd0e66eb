/*
 * Fetches a player by id over GraphQL, caches the mapped record locally, and falls back to the
 * cached record when the request fails. The Flow variant emits a loading state first, then a
 * success or error Resource, and every error carries the locally stored player. The Rx variant
 * returns the raw record and swaps any error for the local one.
 */
package app.player.data

import com.apollographql.apollo.rx2.Rx2Apollo
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toFlow
import app.auth.facebook.GetPlayerByIdQuery
import app.auth.facebook.Resource
import app.coroutines2.CoroutineDispatcherProvider
import entity.PlayerRecord
import etalon.sports.ru.extension.getNamedResponseError
import etalon.sports.ru.extension.getResponseError
import etalon.sports.ru.extension.logError
import etalon.sports.ru.player.domain.model.PlayerModel

import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import local.PlayerLocalDataSource
import player.mapper.Facade
import player.mapper.PlayerDataMapper

class PlayerRepository(
    private val playerLocalDataSource: PlayerLocalDataSource,
    private val apolloClient: ApolloClient,
    private val entityPlayerModelDataMapper: PlayerDataMapper,
    private val playerMapper: Facade,
    private val dispatchersProvider: CoroutineDispatcherProvider
) {
    fun getPlayerById(playerId: String): Flow<Resource<PlayerModel>> {
        val query = GetPlayerByIdQuery(playerId)
        // flowOn moves every preceding operator onto the provider's dispatcher, including map,
        // catch and onStart.
        return apolloClient.query(query).toFlow()
            .map { response ->
                val namedResponseError = response.getNamedResponseError("getPlayerById")
                if (namedResponseError != null) {
                    getErrorData(namedResponseError, playerId)
                } else {
                    // If data or player is null, this cast throws, and the catch below turns that
                    // into an error Resource.
                    val player = entityPlayerModelDataMapper.mapPlayer(response.data?.player as GetPlayerByIdQuery.Player)
                    // The record is saved before the success is emitted, so later failures can
                    // fall back to it.
                    playerLocalDataSource.savePlayer(player)
                    Resource.success(playerMapper.map(player), emptyMap())
                }
            }
            .catch { error ->
                error.logError()
                // Catch only sees upstream failures, such as network errors or errors thrown
                // inside map, and emits them as a final error Resource.
                emit(getErrorData(error, playerId))
            }
            .onStart {
                emit(Resource.loading())
            }
            .flowOn(dispatchersProvider.getDispatcher())
    }

    // Builds an error result that carries the locally stored player.
    private suspend fun getErrorData(
        error: Throwable,
        playerId: String
    ): Resource<PlayerModel> {
        val playerEntity = playerLocalDataSource.getPlayerRecord(playerId)
        return Resource.error(error, playerMapper.map(playerEntity), emptyMap())
    }

    fun getPlayerByIdRx(playerId: String): Single<PlayerRecord> {
        // singleOrError fails if the query emits no response or more than one.
        return Rx2Apollo.from(apolloClient.query(GetPlayerByIdQuery(playerId)))
            .singleOrError()
            .flatMap { response ->
                response.getResponseError()?.let {
                    return@flatMap Single.error<PlayerRecord>(it)
                }
                val player = response.data?.player
                if (player != null) {
                    val entity = entityPlayerModelDataMapper.mapPlayer(player)
                    playerLocalDataSource.savePlayer(entity)
                    Single.just(entity)
                } else {
                    // A missing player becomes an error so it reaches the local fallback below.
                    Single.error(NullPointerException("getPlayerByIdRx"))
                }
            }
            .onErrorResumeNext { error: Throwable ->
                error.logError()
                // Any error, including server errors and a missing player, resolves to the cached
                // record instead.
                playerLocalDataSource.getPlayerRecordRx(playerId)
            }
    }
}

/*
 * Keeps player records in a cache table keyed by the player's id. A record can be read back from a
 * coroutine, where a missing record gives null, or as an Rx Single, where a missing record fails
 * with NoSuchElementException.
 */
package local

import entity.PlayerRecord
import etalon.tribuna.com.db_module.CacheTable
import io.reactivex.Single

interface PlayerLocalDataSource {
    fun savePlayer(player: PlayerRecord)
    suspend fun getPlayerRecord(playerId: String): PlayerRecord?
    fun getPlayerRecordRx(playerId: String): Single<PlayerRecord>
}

class PlayerLocalDataSourceImpl(private val dao: CacheTable) : PlayerLocalDataSource {

    override fun savePlayer(player: PlayerRecord) = dao.put(player.id, player)

    override suspend fun getPlayerRecord(playerId: String): PlayerRecord? = dao.get(playerId)

    override fun getPlayerRecordRx(playerId: String): Single<PlayerRecord> =
        Single.fromCallable { dao.get<PlayerRecord>(playerId) ?: throw NoSuchElementException(playerId) }
}

/*
 * Keeps a team's season list in a cache table and loads it back by team id. A save is found only
 * when the entity's id equals the team id.
 */
package local

import io.reactivex.Single
import entity.SeasonEntity
import etalon.tribuna.com.db_module.CacheTable

interface SeasonsLocalDataSource {
    fun load(teamId: String): Single<SeasonEntity>
    fun save(entity: SeasonEntity)
}

class SeasonsLocalDataSourceImpl(private val dao: CacheTable) : SeasonsLocalDataSource {

    /**
     * A missing row fails the Single with NoSuchElementException carrying the team id.
     */
    override fun load(teamId: String): Single<SeasonEntity> =
        Single.fromCallable { dao.get<SeasonEntity>(teamId) ?: throw NoSuchElementException(teamId) }

    override fun save(entity: SeasonEntity) = dao.put(entity.id, entity)
}

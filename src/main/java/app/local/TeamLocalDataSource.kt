/*
 * Caches team statistics in CacheTable under the team id and reads them back lazily as a Single.
 */
package app.local

import app.entity.StatisticTeam
import etalon.tribuna.com.db_module.CacheTable
import io.reactivex.rxjava3.core.Single

interface TeamLocalDataSource {
    fun save(statisticTeam: StatisticTeam)
    fun get(teamId: String): Single<StatisticTeam>
}

class TeamLocalDataSourceImpl(private val dao: CacheTable) : TeamLocalDataSource {

    override fun save(statisticTeam: StatisticTeam) = dao.put(statisticTeam.id, statisticTeam)

    /**
     * The lookup runs on subscription, and a missing entry fails the Single with a
     * NoSuchElementException that carries the id.
     */
    override fun get(teamId: String): Single<StatisticTeam> =
        Single.fromCallable { dao.get<StatisticTeam>(teamId) ?: throw NoSuchElementException(teamId) }
}

package yp

import etalon.tribuna.com.db_module.CacheTable
import mp.StandingEntity

interface StandingLocalDataSource {
    fun read(seasonId: String): StandingEntity?
    fun save(standing: StandingEntity?)
}

class StandingLocalDataSourceImpl(private val dao: CacheTable) : StandingLocalDataSource {

    override fun read(seasonId: String): StandingEntity? = dao.get(seasonId)

    // No standing (nothing loaded and nothing cached) leaves the cache as it is.
    override fun save(standing: StandingEntity?) {
        if (standing != null) dao.put(standing.seasonId, standing)
    }
}

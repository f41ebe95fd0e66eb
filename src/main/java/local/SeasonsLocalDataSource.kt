package local

import cq.v_2
import entity.SeasonEntity
import etalon.tribuna.com.db_module.CacheTable

interface SeasonsLocalDataSource {
    fun load(teamId: String): v_2<SeasonEntity>
    fun save(entity: SeasonEntity)
}

class SeasonsLocalDataSourceImpl(private val dao: CacheTable) : SeasonsLocalDataSource {

    override fun load(teamId: String): v_2<SeasonEntity> =
        v_2.fromCallable { dao.get<SeasonEntity>(teamId) ?: throw NoSuchElementException(teamId) }

    override fun save(entity: SeasonEntity) = dao.put(entity.id, entity)
}

package local

import entity.MatchHistoryEntry
import etalon.tribuna.com.db_module.CacheTable

interface SquadLocalDataSource {
    fun clear()
    fun insert(squad: List<MatchHistoryEntry>)
    suspend fun getSquad(): List<MatchHistoryEntry>
}

class SquadLocalDataSourceImpl(private val dao: CacheTable) : SquadLocalDataSource {

    override fun clear() = dao.clear()

    // Rows are keyed by their place in the list; getSquad gives them back in that order.
    override fun insert(squad: List<MatchHistoryEntry>) =
        squad.forEachIndexed { index, entry -> dao.put(index.toString(), entry) }

    override suspend fun getSquad(): List<MatchHistoryEntry> = dao.getAll()
}

package team.statistics

import cq.v_2

interface TeamStatisticsSource {

    /**
     * Rows come back as List<Any> so mixed row models share one list; adapter delegates tell them
     * apart by runtime type.
     */
    fun loadStatistics(teamId: String): v_2<List<Any>>
}

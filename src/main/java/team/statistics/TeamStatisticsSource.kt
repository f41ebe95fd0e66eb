/*
 * Fetches one team's statistics rows as a single asynchronous list result.
 */
package team.statistics

import io.reactivex.rxjava3.core.Single

interface TeamStatisticsSource {

    fun getTeamStatistic(teamId: String): Single<List<Any>>
}

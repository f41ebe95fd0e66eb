/*
 * Builds a MatchStatistic from a StatMatch fragment by passing each side's parent fragment through
 * side.
 */
package data.mapper

import app.codec.StatMatchStatFragment
import app.codec.StatTeamMatchStatParentFragment
import statistic.MatchStatistic
import statistic.TeamMatchStatistic

/** The StatMatch answer to the stored match statistic; a side without its team or its stat is left out. */
class StatisticMatchMapper {
    /**
     * Home and away are mapped separately, so either can be null while the other is filled.
     */
    fun map(stat: StatMatchStatFragment) = MatchStatistic(
        stat.id,
        side(stat.home?.fragments?.statTeamMatchStatParentFragment),
        side(stat.away?.fragments?.statTeamMatchStatParentFragment)
    )

    /**
     * Each missing count becomes 0, so a side that has an empty stat shows zeros rather than
     * nulls; goals is copied from score unchanged.
     */
    private fun side(side: StatTeamMatchStatParentFragment?): TeamMatchStatistic? {
        val team = side?.team ?: return null
        val stat = side.stat ?: return null
        return TeamMatchStatistic(
            teamId = team.id,
            teamName = team.name,
            logo = team.logo?.main,
            goals = side.score,
            shotsOnTarget = stat.shotsOnTarget ?: 0,
            shotsOffTarget = stat.shotsOffTarget ?: 0,
            cornerKicks = stat.cornerKicks ?: 0,
            fouls = stat.fouls ?: 0,
            yellowCards = stat.yellowCards ?: 0,
            redCards = stat.redCards ?: 0,
            offsides = stat.offsides ?: 0,
            penaltiesMissed = stat.penaltiesMissed ?: 0
        )
    }
}

/*
 * Converts a stored match statistic into the statistic screen's model. Home and away are mapped
 * separately, and a missing side stays null.
 */
package mapper

import model.MatchStatisticSide
import model.StatisticLogo
import model.StatisticTeam
import model.StatisticValues
import statistic.TeamMatchStatistic
import model.MatchStatistic as MatchStatisticModel
import statistic.MatchStatistic

/** The stored match statistic to the statistic screen's model. */
class StatisticMapper {
    fun map(statistic: MatchStatistic) =
        MatchStatisticModel(statistic.id, statistic.home?.let(::side), statistic.away?.let(::side))

    /**
     * Copies one side's team id, name and logo (wrapped only when present) and its figures. Stored
     * corner kicks and missed penalties become corners and penalties.
     */
    private fun side(side: TeamMatchStatistic) = MatchStatisticSide(
        team = StatisticTeam(side.teamId, side.teamName, side.logo?.let(::StatisticLogo)),
        statistic = StatisticValues(
            goals = side.goals,
            shotsOnTarget = side.shotsOnTarget,
            shotsOffTarget = side.shotsOffTarget,
            corners = side.cornerKicks,
            fouls = side.fouls,
            yellowCards = side.yellowCards,
            redCards = side.redCards,
            penalties = side.penaltiesMissed,
            offsides = side.offsides
        )
    )
}

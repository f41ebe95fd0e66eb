/*
 * Builds a StatisticMatchModel from a StatisticRecord by copying each of its ten counters field
 * for field, each passed through orZero, so the nullable counts that PlayerDataMapper leaves in
 * StatisticRecord are resolved at this step; the public extension only forwards to the private
 * builder.
 */
package player.mapper

import etalon.sports.ru.extension.orZero
import etalon.sports.ru.player.domain.model.StatisticMatchModel
import entity.StatisticRecord

fun StatisticRecord.toStatisticMatchModel(): StatisticMatchModel = buildStatisticMatchModel(this)

private fun buildStatisticMatchModel(statisticRecord: StatisticRecord): StatisticMatchModel {
    return StatisticMatchModel(
        goals = statisticRecord.goals.orZero(),
        assists = statisticRecord.assists.orZero(),
        offside = statisticRecord.offside.orZero(),
        shotsOnTarget = statisticRecord.shotsOnTarget.orZero(),
        yellowCards = statisticRecord.yellowCards.orZero(),
        doubleYellow = statisticRecord.doubleYellow.orZero(),
        redCards = statisticRecord.redCards.orZero(),
        goalsBlocked = statisticRecord.goalsBlocked.orZero(),
        goalsConceded = statisticRecord.goalsConceded.orZero(),
        minutesFouled = statisticRecord.minutesFouled.orZero(),
    )
}

/*
 * Builds a MatchModel from a MatchInfo: target and date are copied as they are, home and away both
 * go through the same Reader's map, and the tournament goes through the Parser.
 */
package player.mapper

import etalon.sports.ru.player.domain.model.MatchModel
import entity.MatchInfo

fun MatchInfo.toMatchModel(
    teamMapper: Reader,
    seasonMapper: Parser,
): MatchModel =
    buildMatchModel(this, teamMapper, seasonMapper)

private fun buildMatchModel(
    matchInfoRecord: MatchInfo,
    teamMapper: Reader,
    seasonMapper: Parser,
): MatchModel {
    return MatchModel(
        target = matchInfoRecord.target,
        home = teamMapper.map(matchInfoRecord.home),
        away = teamMapper.map(matchInfoRecord.away),
        tournament = seasonMapper.map(matchInfoRecord.tournament),
        date = matchInfoRecord.date,
    )
}

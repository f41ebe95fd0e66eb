/*
 * Builds a LastMatchesModel from a LastMatchRecord by passing its match, stat and team parts
 * through the map call of the matching mapper, one mapper per field; the public extension only
 * forwards to the private builder.
 */
package player.mapper

import etalon.sports.ru.player.domain.model.LastMatchesModel
import entity.LastMatchRecord

fun LastMatchRecord.toLastMatchesModel(
    matchMapper: MatchMapper,
    statMapper: StatisticMatchMapper,
    teamMapper: LocalStore,
): LastMatchesModel =
    buildLastMatchesModel(this, matchMapper, statMapper, teamMapper)

private fun buildLastMatchesModel(
    lastMatchModelRecord: LastMatchRecord,
    matchMapper: MatchMapper,
    statMapper: StatisticMatchMapper,
    teamMapper: LocalStore,
): LastMatchesModel {
    return LastMatchesModel(
        match = matchMapper.map(lastMatchModelRecord.match),
        stat = statMapper.map(lastMatchModelRecord.stat),
        team = teamMapper.map(lastMatchModelRecord.team),
    )
}

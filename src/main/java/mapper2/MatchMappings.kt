/*
 * Builds a MatchModel2 from a MatchEntity. Times, status, round and id are copied, while the home
 * and away sides, the tournament season and the bets are converted with the mappers passed in.
 * extra is set once the model has been built.
 */
package mapper2

import entity.MatchEntity
import betting.BettingMapper
import matches.MatchModel2

object MatchMappings {
    fun map(
            entity: MatchEntity,
            teamMapper: SideMapper,
            tournamentSeasonMapper: LightTournamentSeasonMapper,
            bettingMapper: BettingMapper
    ): MatchModel2 {
        return mapInternal(entity, teamMapper, tournamentSeasonMapper, bettingMapper)
    }

    private fun mapInternal(
            entity: MatchEntity,
            teamMapper: SideMapper,
            tournamentSeasonMapper: LightTournamentSeasonMapper,
            bettingMapper: BettingMapper
    ): MatchModel2 {
        val startTime = entity.startTime
        val matchTime = entity.matchTime
        val status = entity.status
        // Null bets become an empty list, so mapList always receives a list.
        val autoFinished = entity.bets ?: emptyList()

        val res = MatchModel2(
                startTime,
                matchTime,
                status,
                teamMapper.mapNullable(entity.homeSide),
                teamMapper.mapNullable(entity.awaySide),
                entity.round,
                tournamentSeasonMapper.mapNullable(entity.tournamentSeason),
                bettingMapper.mapList(autoFinished),
                entity.id
        )
        // extra is not a constructor argument, so it is assigned on the finished model before it
        // is returned.
        res.extra = entity.extra
        return res
    }
}

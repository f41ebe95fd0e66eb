/*
 * Maps a MatchEntity to MatchModel2 through MatchMappings, using the injected side, tournament
 * season and betting mappers.
 */
package mapper2

import entity.MatchEntity
import etalon.sports.ru.extension.logError
import base.BaseMapper
import betting.BettingMapper
import matches.MatchModel2

class MatchMapper(
    private val teamMapper: SideMapper,
    private val tournamentSeasonMapper: LightTournamentSeasonMapper,
    private val bettingMapper: BettingMapper
) : BaseMapper<MatchEntity?, MatchModel2?>() {
    override fun map(input: MatchEntity?): MatchModel2? {
        if (input == null) {
            return null
        }
        // Any Throwable from the nested mapping is logged and turned into null, so a single
        // malformed match yields null instead of throwing to the caller.
        try {
            return MatchMappings.map(input, teamMapper, tournamentSeasonMapper, bettingMapper)
        } catch (e: Throwable) {
            e.logError()
        }
        return null
    }
}

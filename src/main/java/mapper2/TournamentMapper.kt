/*
 * Maps a nullable TournamentSeasonEntity to TournamentSeasonModel, returning null for null input.
 * Otherwise it delegates to TournamentMappings with the light-season mapper and a MatchListMapper
 * held under the name tournamentSeasonMapper.
 */
package mapper2

import entity.TournamentSeasonEntity
import base.BaseMapper
import matches.TournamentSeasonModel

class TournamentMapper(
        private val lightTournamentSeasonMapper: LightTournamentSeasonMapper,
        private val tournamentSeasonMapper: MatchListMapper
) : BaseMapper<TournamentSeasonEntity?, TournamentSeasonModel?>() {
    override fun map(input: TournamentSeasonEntity?): TournamentSeasonModel? {
        return input?.let { TournamentMappings.map(it, lightTournamentSeasonMapper, tournamentSeasonMapper) }
    }
}

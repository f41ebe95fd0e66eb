/*
 * Maps a nullable MatchWithTournamentEntity to its model, returning null for null input. Otherwise
 * it hands the tournament and match mappers to MatchWithTournamentMappings.
 */
package mapper2

import entity.MatchWithTournamentEntity
import base.BaseMapper
import matches.MatchWithTournamentModel

class MatchWithTournamentMapper(
        private val tournamentModelDataMapper: TournamentModelMapper,
        private val matchModelDataMapper: MatchMapper
) : BaseMapper<MatchWithTournamentEntity?, MatchWithTournamentModel?>() {
    override fun map(input: MatchWithTournamentEntity?): MatchWithTournamentModel? {
        return input?.let { MatchWithTournamentMappings.map(it, tournamentModelDataMapper, matchModelDataMapper) }
    }
}

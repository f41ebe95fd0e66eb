/*
 * Maps a nullable TournamentMatchEntity to TournamentMatchModel, returning null for null input and
 * delegating to TournamentMatchMappings with the injected MatchWithTournamentMapper.
 */
package mapper2

import entity.TournamentMatchEntity
import base.BaseMapper
import matches.TournamentMatchModel

class TournamentMatchModelMapper(
        private val tournamentMatchModelDataMapper: MatchWithTournamentMapper
) : BaseMapper<TournamentMatchEntity?, TournamentMatchModel?>() {
    override fun map(input: TournamentMatchEntity?): TournamentMatchModel? {
        return input?.let { TournamentMatchMappings.map(it, tournamentMatchModelDataMapper) }
    }
}

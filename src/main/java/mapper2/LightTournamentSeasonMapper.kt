/*
 * Maps a nullable LightTournamentSeasonEntity to its model, returning null for null input.
 * Otherwise it delegates to LightTournamentSeasonMappings with the injected TournamentModelMapper.
 */
package mapper2

import entity.LightTournamentSeasonEntity
import etalon.sports.ru.match.model.LightTournamentSeasonModel
import base.BaseMapper

class LightTournamentSeasonMapper(
        private val tournamentMapper: TournamentModelMapper
) : BaseMapper<LightTournamentSeasonEntity?, LightTournamentSeasonModel?>() {
    override fun map(input: LightTournamentSeasonEntity?): LightTournamentSeasonModel? {
        return input?.let { LightTournamentSeasonMappings.map(it, tournamentMapper) }
    }
}

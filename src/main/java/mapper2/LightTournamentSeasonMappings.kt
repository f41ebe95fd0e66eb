/*
 * Builds a LightTournamentSeasonModel from an entity's id and name, plus its tournament converted
 * by the TournamentModelMapper that is passed in.
 */
package mapper2

import entity.LightTournamentSeasonEntity
import etalon.sports.ru.match.model.LightTournamentSeasonModel

object LightTournamentSeasonMappings {
    fun map(entity: LightTournamentSeasonEntity, tournamentMapper: TournamentModelMapper): LightTournamentSeasonModel {
        return mapInternal(entity, tournamentMapper)
    }

    private fun mapInternal(
            entity: LightTournamentSeasonEntity,
            tournamentMapper: TournamentModelMapper
    ): LightTournamentSeasonModel {
        // The tournament goes through mapNullable, so the model's tournament can be null.
        return LightTournamentSeasonModel(entity.id, entity.name, tournamentMapper.mapNullable(entity.tournament))
    }
}

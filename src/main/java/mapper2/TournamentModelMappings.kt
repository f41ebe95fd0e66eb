/*
 * Builds a TournamentModel from a tournament entity's id and name.
 */
package mapper2

import entity.TournamentEntity
import etalon.sports.ru.match.model.TournamentModel

object TournamentModelMappings {
    fun map(entity: TournamentEntity): TournamentModel {
        return mapInternal(entity)
    }

    private fun mapInternal(entity: TournamentEntity): TournamentModel {
        // A null name becomes an empty string, so the model always gets a non-null name.
        return TournamentModel(entity.id, entity.name ?: "")
    }
}

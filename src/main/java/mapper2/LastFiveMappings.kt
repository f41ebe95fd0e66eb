/*
 * Builds a LastFiveModel from nothing but the entity's result field; map only forwards to
 * mapInternal.
 */
package mapper2

import entity.FormResultEntity
import etalon.sports.ru.match.model.LastFiveModel

object LastFiveMappings {
    fun map(entity: FormResultEntity): LastFiveModel {
        return mapInternal(entity)
    }

    private fun mapInternal(entity: FormResultEntity): LastFiveModel {
        return LastFiveModel(entity.result)
    }
}

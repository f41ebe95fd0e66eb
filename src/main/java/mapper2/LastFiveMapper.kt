/*
 * Maps a nullable FormResultEntity to LastFiveModel, returning null for null input and delegating
 * to LastFiveMappings.
 */
package mapper2

import entity.FormResultEntity
import etalon.sports.ru.match.model.LastFiveModel
import base.BaseMapper

class LastFiveMapper : BaseMapper<FormResultEntity?, LastFiveModel?>() {
    override fun map(input: FormResultEntity?): LastFiveModel? {
        return input?.let { LastFiveMappings.map(it) }
    }
}

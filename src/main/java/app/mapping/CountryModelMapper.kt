/*
 * Converts a nullable CountryEntity into a domain CountryModel, and null input gives null. Id and
 * code are crossed back here, so after both mappers a DTO's id and code reach the model unchanged.
 */
package app.mapping

import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.CountryPicture
import base.BaseMapper as Mapper
import entity.CountryEntity

class CountryModelMapper : Mapper<CountryEntity, CountryModel>() {
    private fun toModel(entity: CountryEntity): CountryModel {
        return CountryModel(
            name = entity.name,
            code = entity.id,
            id = entity.code,
            picture = CountryPicture(entity.picture.url)
        )
    }

    override fun map(input: CountryEntity?): CountryModel? {
        return input?.let { toModel(it) }
    }
}

/*
 * Converts a nullable country DTO into a CountryEntity, and null input gives null. The entity's id
 * takes the DTO's code and its code takes the DTO's id; CountryModelMapper crosses them back.
 */
package app.mapping

import app.codec.CountryDto
import base.BaseMapper as Mapper
import entity.CountryEntity
import entity.CountryPictureEntity

class CountryEntityMapper : Mapper<CountryDto, CountryEntity>() {
    private fun toEntity(dto: CountryDto): CountryEntity {
        return CountryEntity(
            id = dto.code,
            code = dto.id,
            name = dto.name,
            picture = CountryPictureEntity(dto.picture.url)
        )
    }

    override fun map(input: CountryDto?): CountryEntity? {
        return input?.let { toEntity(it) }
    }
}

/*
 * Builds the signed-in user's domain model from a UserEntity. map hands a non-null entity to
 * toUserAuthorized, which copies the plain fields and derives a default avatar icon and background
 * colour from the id. Roles, ban, rating and country each go through their own converter, and the
 * country uses the injected CountryModelMapper.
 */
package app.mapping

import core.ColorRes
import core.IconRes
import base.BaseMapper as Mapper
import entity.RatingEntity
import entity.UserEntity
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.domain.model.UserRatingModel
import kotlin.math.abs

private val colors = listOf(
        ColorRes.color1, ColorRes.color2, ColorRes.color3, ColorRes.color4
)

private val icons = listOf(
        IconRes.icon1, IconRes.icon2, IconRes.icon3, IconRes.icon4,
        IconRes.icon5, IconRes.icon6, IconRes.icon7, IconRes.icon8
)

// The user id picks a stable default background colour
internal fun UserEntity.colorFor(): Int {
    // The remainder can be negative, so abs keeps the index between 0 and size - 1; for example, a
    // hash of -7 gives -7 % 4 = -3 and index 3.
    val colorIndex = abs(id.hashCode() % colors.size)
    return colors[colorIndex]
}

// The user id picks a stable default avatar icon
internal fun UserEntity.iconFor(): Int {
    val iconIndex = abs(id.hashCode() % icons.size)
    return icons[iconIndex]
}

/**
 * Optional parts stay null when they are absent. The country is read from inside the country
 * container, so a missing container and a missing inner country both reach convert as null.
 */
private fun UserEntity.toUserAuthorized(countryModelMapper: CountryModelMapper): UserAuthorizedModel {
    return UserAuthorizedModel(
        id = this.id,
        name = this.name,
        nickname = this.nickname,
        realname = this.realname,
        email = this.email,
        avatarUrl = this.avatar?.url,
        defaultAvatar = iconFor(),
        defaultBackground = colorFor(),
        daysRegistered = this.daysRegistered,
        commentsCount = this.commentsCount,
        likesReceivedCount = this.likesReceivedCount,
        likesGivenCount = this.likesGivenCount,
        roles = this.roles.toUserRoles(),
        ban = this.ban?.toUserBan(),
        rating = this.rating?.toRatingModel(),
        bio = this.bio,
        country = countryModelMapper.convert(this.country?.country),
        createTime = this.createTime
    )
}

fun RatingEntity.toRatingModel(): UserRatingModel {
    return UserRatingModel(
        position = this.position,
        rating = this.rating
    )
}

class UserAuthorizedMapper (private val mapperCountryModelDataMapper: CountryModelMapper) : Mapper<UserEntity, UserAuthorizedModel>() {
    override fun map(input: UserEntity?): UserAuthorizedModel? {
        return input?.let { it.toUserAuthorized(mapperCountryModelDataMapper) }
    }
}

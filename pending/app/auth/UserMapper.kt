/*
 * Converts a GraphQL user auth fragment into the app's UserEntity model, and maps the local
 * sign-in type onto the GraphQL sign-in method enum. Both methods are stateless and independent of
 * each other. mapUser walks nested optional fragments and puts defaults in place of missing
 * values.
 */
package app.auth

import app.codec.UserAuthFragment
import app.graphql.SignInMethod
import app.user.AvatarEntity
import app.user.BanEntity
import app.user.BanTimeEntity
import app.user.CountryContainerEntity
import app.user.CountryDescriptionEntity
import app.user.CountryEntity
import app.user.RatingEntity
import app.user.RoleEntity
import app.user.UserEntity

class UserMapper {
    /**
     * The when has no else branch, so each new SignInType constant must get a mapping here or the
     * code stops compiling.
     */
    fun mapSignInType(signInType: SignInType): SignInMethod {
        return when (signInType) {
            SignInType.EMAIL_LINK -> SignInMethod.EMAIL_LINK
            SignInType.PHONE -> SignInMethod.PHONE
        }
    }

    fun mapUser(user: UserAuthFragment): UserEntity {
        // The country sits behind five nullable hops; a null at any step gives a null country, and
        // so a null location, instead of an exception.
        val userCountry = user.location?.fragments?.userLocationFragment?.country?.fragments?.countryFragment

        // A missing day count becomes 0, and a missing ban type or end time becomes an empty
        // string, so BanEntity is always present. The end time is read only when the ban value is
        // a temporary ban.
        return UserEntity(
            id = user.id,
            name = user.name,
            nickname = user.nickname,
            realname = user.realname,
            email = user.email,
            avatar = AvatarEntity(main = user.avatar?.main),
            daysRegistered = user.daysRegistered ?: 0,
            commentsCount = user.commentsCount,
            likesReceivedCount = user.likesReceivedCount,
            likesGivenCount = user.likesGivenCount,
            roles = user.roles.map { role ->
                RoleEntity(
                    id = role.id,
                )
            },
            banned =
                BanEntity(
                    type = user.banned?.type?.name ?: "",
                    time = BanTimeEntity(user.banned?.value?.asTemporaryUserBan?.until?.toString() ?: ""),
                ),
            rating =
                RatingEntity(
                    level = user.rating.level,
                    levelName = user.rating.levelName,
                ),
            bio = user.bio,
            createTime = user.createTime,
            location = userCountry?.let {
                // Built only when the country fragment exists.
                CountryContainerEntity(
                    CountryEntity(
                        name = it.name,
                        locale = it.locale,
                        flag = it.flag,
                        description = CountryDescriptionEntity(it.description.text),
                    )
                )
            },
        )
    }
}

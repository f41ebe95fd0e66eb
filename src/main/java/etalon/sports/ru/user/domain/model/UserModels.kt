package etalon.sports.ru.user.domain.model

import userban.BanType

/** The signed-in user's profile as the screens show it. */
data class UserAuthorizedModel(
    val id: String,
    val name: String,
    val nickname: String?,
    val realname: String?,
    val email: String,
    val avatarUrl: String?,
    val defaultAvatar: Int,
    val defaultBackground: Int,
    val daysRegistered: Int,
    val commentsCount: Int,
    val likesReceivedCount: Int,
    val likesGivenCount: Int,
    val roles: List<UserRole>,
    val ban: UserBan?,
    val rating: UserRatingModel?,
    val bio: String?,
    val country: CountryModel?,
    val createTime: String?
)

/** Another user as lists show them: comments, blogs, chat. */
data class UserModel(
    val id: String,
    val name: String,
    val avatarUrl: String?,
    val defaultAvatar: Int,
    val defaultBackground: Int,
    val daysRegistered: Int,
    val roles: List<UserRole>,
    val ban: UserBan?
) {
    val avatar get() = avatarUrl
    val avatarPlaceholder get() = defaultAvatar
}

data class UserRatingModel(val position: String, val rating: String)

data class UserRole(val id: String)

data class UserBan(val banStatus: BanType, val time: BanTimeType?)

data class BanTimeType(val until: String?)

/** A country of the country picker; [isSelected] marks the profile's own. */
data class CountryModel(
    val name: String,
    val code: String?,
    val id: String?,
    val picture: CountryPicture?,
    val isSelected: Boolean = false
)

data class CountryPicture(val url: String?)

package etalon.sports.ru.user.domain.model

import model.BanType

data class UserRole(val id: String)

data class BanTimeType(val until: String?)

data class UserBan(val type: BanType, val time: BanTimeType?)

/** A user as the screens show them: name, avatar (or a placeholder icon on a colour), roles and ban. */
data class UserModel(
    val id: String,
    val name: String,
    val avatarUrl: String?,
    val defaultAvatar: Int,
    val defaultBackground: Int,
    val daysRegistered: Int,
    val roles: List<UserRole>,
    val ban: UserBan?,
)

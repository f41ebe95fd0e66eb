/*
 * Holds the shared conversions from data-layer entities to domain user types. The summary entity
 * becomes a UserModel, ban entities become UserBan with a parsed BanType, and role lists become
 * UserRole lists. UserAuthorizedMapper and UserFragmentMapper both call into these functions. The
 * colour and icon lists match those used for UserEntity.
 */
package app.mapping

import etalon.sports.ru.user.domain.model.BanTimeType
import etalon.sports.ru.user.domain.model.UserBan
import etalon.sports.ru.user.domain.model.UserModel
import etalon.sports.ru.user.domain.model.UserRole
import core.ColorRes
import core.IconRes
import userban.BanType
import entity.BanEntity
import entity.BanTimeEntity
import entity.RoleEntity
import entity.UserSummaryEntity
import java.util.Collections
import kotlin.math.abs

private val colors = listOf(
        ColorRes.color1, ColorRes.color2, ColorRes.color3, ColorRes.color4
)

private val icons = listOf(
        IconRes.icon1, IconRes.icon2, IconRes.icon3, IconRes.icon4,
        IconRes.icon5, IconRes.icon6, IconRes.icon7, IconRes.icon8
)

// The user id picks a stable default background colour
internal fun UserSummaryEntity.colorFor(): Int {
    // abs of the remainder keeps the index between 0 and 3; for example, an id whose hash is 10
    // gives 10 % 4 = 2.
    val colorIndex = abs(id.hashCode() % colors.size)
    return colors[colorIndex]
}

// The user id picks a stable default avatar icon
internal fun UserSummaryEntity.iconFor(): Int {
    val iconIndex = abs(id.hashCode() % icons.size)
    return icons[iconIndex]
}

internal fun BanTimeEntity.toBanTimeType(): BanTimeType {
    return BanTimeType(until = this.until)
}

internal fun UserSummaryEntity.toUserModel(): UserModel {
    return UserModel(
        id = this.id,
        name = this.name,
        avatarUrl = this.avatar?.url,
        defaultAvatar = this.iconFor(),
        defaultBackground = this.colorFor(),
        daysRegistered = this.daysRegistered,
        roles = this.roles.toUserRoles(),
        ban = this.ban?.toUserBan()
    )
}

fun BanEntity.toUserBan(): UserBan {
    // Unknown ban types fall back to NONE
    val banStatus = try {
        // A null type is replaced by an empty string, which matches no constant, so it also falls
        // back to NONE.
        BanType.valueOf(this.type ?: "")
    } catch (e: Throwable) {
        BanType.NONE
    }
    return UserBan(banStatus, this.time?.toBanTimeType())
}

fun List<RoleEntity>?.toUserRoles(): List<UserRole> {
    // A null list gives an empty list rather than null.
    return this?.map { role ->
        UserRole(role.id)
    }?.toList() ?: Collections.emptyList()
}

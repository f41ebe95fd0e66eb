/*
 * Maps a UserSummaryEntity to the domain UserModel through toUserModel. Separately, toEntity
 * builds a UserSummaryEntity from a UserShortInfoFragment.
 */
package app.mapping

import app.codec.UserShortInfoFragment
import etalon.sports.ru.user.domain.model.UserModel
import base.BaseMapper as Mapper
import entity.AvatarEntity
import entity.BanEntity
import entity.BanTimeEntity
import entity.RoleEntity
import entity.UserSummaryEntity

class UserFragmentMapper: Mapper<UserSummaryEntity, UserModel>() {
    /**
     * A null banned part gives a null ban. Otherwise the type name is kept, along with the end
     * time as text for temporary bans.
     */
    private fun UserShortInfoFragment.Banned?.toBanEntity(): BanEntity? {
        return this?.let { banned ->
            BanEntity(
                type = banned.type.name,
                time = BanTimeEntity(
                    until = banned.value.asTemporaryUserBan?.until?.toString()
                )
            )
        }
    }
    /**
     * The avatar entity is always created, with a null url when the fragment has no avatar. A
     * missing daysRegistered becomes 0.
     */
    fun toEntity(userFragment: UserShortInfoFragment): UserSummaryEntity {
        return UserSummaryEntity(
            id = userFragment.id,
            name = userFragment.name,
            avatar = AvatarEntity(
                url = userFragment.avatar?.main
            ),
            daysRegistered = userFragment.daysRegistered ?: 0,
            roles = userFragment.roles.map { role -> RoleEntity(role.iD) },
            ban = userFragment.banned.toBanEntity()
        )
    }

    override fun map(input: UserSummaryEntity?): UserModel? {
        return input?.let { it.toUserModel() }

    }
}

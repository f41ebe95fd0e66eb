/*
 * Builds a UserSummaryEntity from a UserFragment. map creates new nested mappers for avatar, roles
 * and ban on each call and passes them to toUserSummary. That function copies id and name, turns
 * daysRegistered into an Int and fills in the nested parts. The nested mappers mirror those in
 * UserEntityMapper but read UserFragment types.
 */
package app.mapping

import app.codec.UserFragment
import etalon.sports.ru.extension.toIntOrZero
import base.BaseMapper as Mapper
import entity.AvatarEntity
import entity.BanEntity
import entity.BanTimeEntity
import entity.RoleEntity
import entity.UserSummaryEntity

internal class UserSummaryMapper: Mapper<UserFragment, UserSummaryEntity>() {
    private fun toUserSummary(
        user: UserFragment,
        avatarMapper: SummaryAvatarMapper,
        roleMapper: SummaryRoleMapper,
        banMapper: SummaryBanMapper
    ): UserSummaryEntity {
        // The avatar and ban go through convert and the role list through mapList, so what they
        // give for null or empty input is decided by the base mapper.
        return UserSummaryEntity(
            id = user.id,
            avatar = avatarMapper.convert(user.avatar),
            name = user.name,
            daysRegistered = user.daysRegistered.toIntOrZero(),
            roles = roleMapper.mapList(user.roles),
            ban = banMapper.convert(user.banned)
        )
    }

    override fun map(input: UserFragment?): UserSummaryEntity? {
        return input?.let { toUserSummary(it, SummaryAvatarMapper(), SummaryRoleMapper(), SummaryBanMapper()) }
    }

    internal class SummaryAvatarMapper : Mapper<UserFragment.Avatar, AvatarEntity>() {
        private fun toAvatar(user: UserFragment.Avatar): AvatarEntity {
            return AvatarEntity(
                url = user.main
            )
        }

        override fun map(input: UserFragment.Avatar?): AvatarEntity? {
            return input?.let { toAvatar(it) }
        }
    }

    /**
     * The type is kept as the enum name. The ban time is always present, with until set only for
     * temporary bans that carry an end time.
     */
    internal class SummaryBanMapper : Mapper<UserFragment.Banned, BanEntity>() {
        private fun toBan(user: UserFragment.Banned): BanEntity {
            return BanEntity(
                type = user.type.name,
                time = BanTimeEntity(
                    user.value.asTemporaryUserBan?.until?.toString()
                )
            )
        }

        override fun map(input: UserFragment.Banned?): BanEntity? {
            return input?.let { toBan(it) }
        }
    }


    internal class SummaryRoleMapper : Mapper<UserFragment.Role, RoleEntity>() {
        private fun toRole(user: UserFragment.Role): RoleEntity {
            return RoleEntity(
                id = user.iD
            )
        }

        override fun map(input: UserFragment.Role?): RoleEntity? {
            return input?.let { toRole(it) }
        }
    }
}

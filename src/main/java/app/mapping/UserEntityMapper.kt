/*
 * Builds a UserEntity from a UserAuthFragment. map creates a fresh set of nested mappers on each
 * call and passes them to toUserEntity, which reads each field once and assembles the entity.
 * Avatar, ban, rating and country come from their own nested mappers, and the roles list goes
 * through mapList. Only the country path needs a dependency: the CountryEntityMapper injected here
 * is handed down to CountryContainerEntityMapper.
 */
package app.mapping

import app.codec.UserAuthFragment
import etalon.sports.ru.extension.toIntOrZero
import base.BaseMapper as Mapper
import entity.AvatarEntity
import entity.BanEntity
import entity.BanTimeEntity
import entity.CountryContainerEntity
import entity.RatingEntity
import entity.RoleEntity
import entity.UserEntity

class UserEntityMapper(private val countryEntityDataMapper: CountryEntityMapper): Mapper<UserAuthFragment, UserEntity>() {
    private fun toUserEntity(
        user: UserAuthFragment,
        avatarMapper: AvatarEntityMapper,
        roleMapper: RoleEntityMapper,
        banMapper: BanEntityMapper,
        ratingMapper: RatingEntityMapper,
        countryMapper: CountryContainerEntityMapper
    ): UserEntity {

        val id = user.id
        val nickname = user.nickname
        val name = user.name
        val realname = user.realname
        val ava = avatarMapper.convert(user.avatar)
        val daysRegistered = user.daysRegistered.toIntOrZero()
        // The email is not taken from user; every entity built here gets an empty string.
        val email = ""
        val roles = roleMapper.mapList(user.roles)
        val ban = banMapper.convert(user.banned)
        val rating = ratingMapper.convert(user.rating)
        val bio = user.bio
        // Unlike the other nested parts, this calls map rather than convert, so a null location
        // gives a null container.
        val country = countryMapper.map(user.location)
        val createTime = user.createTime

        return UserEntity(
            id = id,
            name = name,
            nickname = nickname,
            realname = realname,
            email = email,
            avatar = ava,
            daysRegistered = daysRegistered,
            roles = roles,
            ban = ban,
            rating = rating,
            bio = bio,
            country = country,
            createTime = createTime
        )
    }

    override fun map(input: UserAuthFragment?): UserEntity? {
        // The avatar, role, ban and rating mappers hold no state. Only the country container
        // mapper takes a dependency, which is the CountryEntityMapper given to this class.
        return input?.let { toUserEntity(it, AvatarEntityMapper(), RoleEntityMapper(), BanEntityMapper(), RatingEntityMapper(), CountryContainerEntityMapper(countryEntityDataMapper)) }
    }

    internal class CountryContainerEntityMapper(private val countryEntityDataMapper: CountryEntityMapper): Mapper<UserAuthFragment.Location, CountryContainerEntity>() {
        private fun toCountry(user: UserAuthFragment.Location, countryMapper: CountryEntityMapper): CountryContainerEntity {
            // A location that has no country still yields a container, and its country is whatever
            // convert returns for a null DTO.
            val countryDto = user.fragments.userLocationFragment.country?.fragments?.countryFragment
            return CountryContainerEntity(country = countryMapper.convert(countryDto))
        }

        override fun map(input: UserAuthFragment.Location?): CountryContainerEntity? {
            return input?.let { toCountry(it, countryEntityDataMapper) }
        }
    }

    /**
     * Only the main image URL of the avatar is kept.
     */
    internal class AvatarEntityMapper : Mapper<UserAuthFragment.Avatar, AvatarEntity>() {
        private fun toAvatar(user: UserAuthFragment.Avatar): AvatarEntity {
            return AvatarEntity(
                url = user.main
            )
        }

        override fun map(input: UserAuthFragment.Avatar?): AvatarEntity? {
            return input?.let { toAvatar(it) }
        }
    }

    internal class BanEntityMapper : Mapper<UserAuthFragment.Banned, BanEntity>() {
        /**
         * The type is stored as the enum constant's name. The ban time object is always created;
         * its until holds the end instant as text only when the ban value is a temporary ban with
         * an end, and is null otherwise.
         */
        private fun toBan(user: UserAuthFragment.Banned): BanEntity {
            return BanEntity(
                type = user.type.name,
                time = BanTimeEntity(
                    user.value.asTemporaryUserBan?.until?.toString()
                )
            )
        }

        override fun map(input: UserAuthFragment.Banned?): BanEntity? {
            return input?.let { toBan(it) }
        }
    }

    internal class RatingEntityMapper : Mapper<UserAuthFragment.Rating, RatingEntity>() {
        /**
         * Rating and position are copied unchanged.
         */
        private fun toRating(user: UserAuthFragment.Rating): RatingEntity {
            return RatingEntity(
                rating = user.rating,
                position = user.position
            )
        }

        override fun map(input: UserAuthFragment.Rating?): RatingEntity? {
            return input?.let { toRating(it) }
        }
    }


    internal class RoleEntityMapper : Mapper<UserAuthFragment.Role, RoleEntity>() {
        private fun toRole(user: UserAuthFragment.Role): RoleEntity {
            return RoleEntity(
                id = user.iD
            )
        }

        override fun map(input: UserAuthFragment.Role?): RoleEntity? {
            return input?.let { toRole(it) }
        }
    }
}

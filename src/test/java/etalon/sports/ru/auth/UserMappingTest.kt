/*
 * Checks that a user fragment survives both mapping steps, first UserEntityMapper and then
 * UserAuthorizedMapper, with its rating, roles and ban type intact. A ban type the generated
 * schema enum does not know maps to NONE.
 */
package etalon.sports.ru.auth

import app.codec.UserAuthFragment
import app.mapping.CountryEntityMapper
import app.mapping.CountryModelMapper
import app.mapping.UserAuthorizedMapper
import app.mapping.UserEntityMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import type.BanType
import userban.BanType as UserBanType

class UserMappingTest {

    /**
     * Builds one fixed fragment so that only the ban differs between cases.
     */
    private fun user(banned: UserAuthFragment.Banned?) = UserAuthFragment(
        "User", "u1", "Ann", null, null, null, listOf(UserAuthFragment.Role("Role", "moderator")), null,
        banned, null, UserAuthFragment.Rating("Rating", "1520", "12"), null, null, "ann@example.org", 3, 4, 5
    )

    private val entityMapper = UserEntityMapper(CountryEntityMapper())
    private val modelMapper = UserAuthorizedMapper(CountryModelMapper())

    @Test
    fun ratingRolesAndBanReachTheProfileAndAnUnknownBanTypeReadsAsNone() {
        val banned = UserAuthFragment.Banned("Ban", BanType.TEMPORARY, UserAuthFragment.Value("Value", null, null))
        // The entity is mapped first, then the model; !! asserts that the model mapper yields a
        // non-null model for a complete user.
        val model = modelMapper.map(entityMapper.map(user(banned)))!!
        assertEquals("1520", model.rating?.rating)
        assertEquals("12", model.rating?.position)
        assertEquals(listOf("moderator"), model.roles.map { it.id })
        assertEquals(UserBanType.TEMPORARY, model.ban?.banStatus)
        // UNKNOWN__ is the value the Apollo-generated enum uses for server values outside the
        // schema.
        val unknown = UserAuthFragment.Banned("Ban", BanType.UNKNOWN__, UserAuthFragment.Value("Value", null, null))
        assertEquals(UserBanType.NONE, modelMapper.map(entityMapper.map(user(unknown)))!!.ban?.banStatus)
    }
}

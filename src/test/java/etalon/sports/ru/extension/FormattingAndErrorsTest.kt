/*
 * Tests the app's date and time formatting and its mapping of GraphQL errors to exceptions. The
 * formatting test switches the JVM's default zone and locale and restores both in finally, because
 * both defaults are process-wide. The error tests build Apollo Responses around a proxy Operation,
 * so that only the error list matters. They then check which exception each of checkErrors,
 * getResponseError, errorOrNull and checkResponse yields for a given extensions code.
 */
package etalon.sports.ru.extension

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import etalon.sports.ru.api.error.InvalidArgumentErrorException
import etalon.sports.ru.api.error.PermissionErrorException
import etalon.sports.ru.api.error.StringException
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormattingAndErrorsTest {

    /**
     * Clears the app's global Koin context after each test.
     */
    @After
    fun stop() = stopKoin()

    // 2026-12-25 19:45:00 UTC, in seconds as the server sends it
    private val kickOff = 1_798_227_900L

    @Test
    fun datesMonthsAndMatchTimesAreFormattedInTheDeviceZone() {
        // The defaults are saved so that finally can restore them for later tests in the same JVM.
        val zone = TimeZone.getDefault()
        val locale = Locale.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))
            Locale.setDefault(Locale.ENGLISH)
            // The extension form and the top-level form give the same result.
            assertEquals("25.12.2026", kickOff.formatDate())
            assertEquals("25.12.2026", formatDate(kickOff))
            assertEquals("Dec", kickOff.formatMonth())
            // Paris is UTC+1 in December, so 19:45 UTC reads as 20:45.
            assertEquals("20:45", formatMatchTime(kickOff))
            // Late kick-offs fall on the next day in a zone ahead of UTC.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
            assertEquals("26.12.2026", kickOff.formatDate())
            // Tokyo is UTC+9, so 19:45 UTC becomes 04:45 the next day.
            assertEquals("04:45", formatMatchTime(kickOff))
            // 9,000 s is 2 h 30 min; the later time comes first.
            assertEquals(2L to 30L, hoursAndMinutesBetween(kickOff, kickOff - 9_000))
        } finally {
            TimeZone.setDefault(zone)
            Locale.setDefault(locale)
        }
    }

    /**
     * The proxy answers every Operation method with null. The builder needs an operation, but only
     * the errors are read.
     */
    private fun response(vararg errors: Error): Response<Any> {
        val operation = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Operation::class.java)) { _, _, _ -> null }
        return Response.builder<Any>(operation as Operation<*, *, *>).errors(errors.toList()).build()
    }

    /**
     * The code is placed under extensions.code; a null code leaves the custom attributes empty.
     */
    private fun error(message: String, code: String?) =
        Error(message, emptyList(), code?.let { mapOf("extensions" to mapOf("code" to it)) } ?: emptyMap())

    /**
     * Returns what checkErrors throws, or null when nothing is thrown.
     */
    private fun thrownBy(response: Response<Any>): Throwable? =
        try {
            response.checkErrors()
            null
        } catch (e: Throwable) {
            e
        }

    @Test
    fun graphQlErrorsBecomeTheMatchingServerErrors() {
        // An empty error list throws nothing.
        assertNull(thrownBy(response()))
        assertTrue(thrownBy(response(error("login", "UNAUTHENTICATED"))) is UnauthenticatedErrorException)
        val denied = thrownBy(response(error("not yours", "PERMISSION_DENIED")))
        assertTrue(denied is PermissionErrorException)
        assertEquals("not yours", denied?.message)
        // getResponseError takes an operation name and returns the mapped exception.
        assertTrue(response(error("bad id", "INVALID_ARGUMENT")).getResponseError("getPlayerById") is InvalidArgumentErrorException)
        // An unknown or missing code keeps the message as a StringException.
        assertTrue(response(error("odd", "TEAPOT")).errorOrNull() is StringException)
        assertTrue(response(error("plain", null)).errorOrNull() is StringException)
        try {
            // With two errors, the exception carries the first one's message ("first", code
            // INTERNAL), not the second's permission error.
            checkResponse(response(error("first", "INTERNAL"), error("second", "PERMISSION_DENIED")))
            fail()
        } catch (e: Exception) {
            assertEquals("first", e.message)
        }
    }
}

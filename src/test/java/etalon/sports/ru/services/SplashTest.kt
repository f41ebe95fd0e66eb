/*
 * Launches MainActivity as from the launcher, with the local server running and a config file
 * named by the config system property. It then checks the session counters in MainPreferences and
 * the device data and registration the server got. It also checks the config value read through
 * RemoteConfigRepository and the analytics Screen event for the splash.
 */
package etalon.sports.ru.services

import app.remoteconfig.RemoteConfigRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.yandex.metrica.YandexMetrica
import etalon.sports.ru.MainActivity
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import storage.MainPreferences
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @After
    fun stop() {
        // No config file: a fetch activates nothing, so later tests read their own defaults.
        System.clearProperty("config")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        stopKoin()
    }

    @Test
    fun launcherStartKeepsTheSessionFetchesTheConfigSendsTheDeviceDataAndRegistersTheDevice() {
        // A temp JSON file setting comment_position to 4, which the repository must return at the
        // end.
        System.setProperty("config", File.createTempFile("config", ".json").apply { writeText("""{"comment_position": 4}""") }.path)
        val server = startServer()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val query = server.store.root.getAsJsonObject("query")
        // Polls until the server has stored a registration before reading what the launch wrote.
        waitFor { query.has("registeredDevices") }
        val prefs = GlobalContext.get().get<MainPreferences>()
        val token = prefs.getString("push_token", "")
        val sent = query.getAsJsonArray("devices")[0].asJsonObject
        assertEquals(listOf(token, "android", "3.6.0"), listOf("token", "platform", "version").map { sent[it].asString })
        // The registration uses the same token as the device data.
        assertEquals(token, query.getAsJsonArray("registeredDevices")[0].asJsonObject["device"].asJsonObject["token"].asString)
        // One launch counts one session and stamps a nonzero first-session time.
        assertEquals(1, prefs.getInt("count_sessions", 0))
        assertTrue(prefs.getLong("time_of_first_session", 0L) > 0L)
        val deviceId = prefs.getString("device_id", "")
        assertTrue(deviceId.isNotEmpty() && token.isNotEmpty())
        assertEquals(4, GlobalContext.get().get<RemoteConfigRepository>().getCommentPosition())
        // The splash screen goes to analytics with the push parameters.
        val screen = YandexMetrica.events.last { it.first == "Screen" }.second
        // The event text is the assertion's message, so a failure shows what was sent.
        assertTrue(screen, screen.contains("splash") && screen.contains(deviceId))
        server.shutdown()
    }
}

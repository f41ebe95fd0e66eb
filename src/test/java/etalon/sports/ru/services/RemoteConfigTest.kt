package etalon.sports.ru.services

import android.content.Context
import app.remoteconfig.RemoteConfigRepositoryImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.MainPreferences
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    @After
    fun stop() {
        // No config file: a fetch activates nothing, so later tests read their own defaults.
        System.clearProperty("config")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        stopKoin()
    }

    /** The launcher start's fetch activates the config file's values; the feed's title reads through the source that the debug switch picks. */
    @Test
    fun launcherStartActivatesTheConfigFileAndTheDebugSwitchPicksTheSource() {
        val file = File.createTempFile("config", ".json").apply { writeText("""{"feed_title": "Club news", "comment_position": 4}""") }
        System.setProperty("config", file.path)
        val server = startServer()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication()
        val repository = { RemoteConfigRepositoryImpl(GlobalContext.get().get(), app) }
        waitFor { repository().getTitle() == "Club news" }
        assertEquals(4, repository().getCommentPosition())

        app.getSharedPreferences(app.getString(R.string.debug_preferences), Context.MODE_PRIVATE).edit().putString("feed_title", "Debug title").commit()
        GlobalContext.get().get<MainPreferences>().putBoolean("debug_remote_config", true)
        assertEquals("Debug title", repository().getTitle())
        server.shutdown()
    }
}

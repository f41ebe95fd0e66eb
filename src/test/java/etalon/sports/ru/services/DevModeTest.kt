/*
 * Drives the dev-mode screen of MainActivity under Robolectric. It finds the row of a remote
 * config key and types an override into it. Through a fresh RemoteConfigRepositoryImpl it checks
 * that the value takes effect only once the row's debug switch is on, and that the row still shows
 * it when the screen opens again.
 */
package etalon.sports.ru.services

import android.content.Intent
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.remoteconfig.RemoteConfigRepositoryImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.stopApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DevModeTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A lambda, so each call builds a new repository over the running Koin container rather than
     * one made when the test class is created.
     */
    private val repository = { RemoteConfigRepositoryImpl(GlobalContext.get().get(), app) }

    @After
    fun stop() = stopApp("comment_position")

    /** Opens the dev-mode screen: its list, and the value field of the row of [key]. */
    private fun open(key: String): Pair<RecyclerView, EditText> {
        val intent = Intent(app, MainActivity::class.java).putExtra(MainActivity.SCREEN, "devmode")
        val list = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.devModeList)
        // measure(0, 0) passes UNSPECIFIED specs. The layout to 480 by 2000 px is what creates the
        // rows as children, so childCount stays 0 without it.
        list.measure(0, 0); list.layout(0, 0, 480, 2000)
        // first throws if no laid-out row shows the key.
        return list to (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.tvKey)?.text == key }
            .findViewById(R.id.etValue)
    }

    /** A typed value is stored as its key's override, which the switch's debug source reads and the row shows when the screen opens again. */
    @Test
    fun devModeScreenOverridesAConfigKeyItsSwitchPicksTheDebugSourceAndARowShowsTheOverrideStoredForItsKey() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("comment_position" to 2))
        val (list, value) = open("comment_position")
        assertEquals("2", value.text.toString())
        value.setText("5")

        // With the switch still off, the repository reads the default 2, not the typed 5.
        assertEquals(2, repository().getCommentPosition())
        list.getChildAt(0).findViewById<SwitchCompat>(R.id.debugSwitch).isChecked = true
        assertEquals(5, repository().getCommentPosition())
        assertEquals("5", open("comment_position").second.text.toString())
    }
}

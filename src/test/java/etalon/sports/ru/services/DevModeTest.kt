package etalon.sports.ru.services

import android.content.Intent
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.remoteconfig.RemoteConfigRepositoryImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DevModeTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun devModeScreenOverridesAConfigKeyAndItsSwitchPicksTheDebugSource() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("comment_position" to 2))
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MainActivity::class.java).putExtra(MainActivity.SCREEN, "devmode")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.devModeList)
        list.measure(0, 0); list.layout(0, 0, 480, 2000)
        val value = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.tvKey)?.text == "comment_position" }
            .findViewById<EditText>(R.id.etValue)
        assertEquals("2", value.text.toString())
        value.setText("5")

        val repository = { RemoteConfigRepositoryImpl(GlobalContext.get().get(), app) }
        assertEquals(2, repository().getCommentPosition())
        list.getChildAt(0).findViewById<SwitchCompat>(R.id.debugSwitch).isChecked = true
        assertEquals(5, repository().getCommentPosition())
    }
}

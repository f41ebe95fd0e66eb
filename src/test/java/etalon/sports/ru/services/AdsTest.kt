package etalon.sports.ru.services

import ads2.Ads
import android.content.Intent
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.yandex.metrica.YandexMetrica
import etalon.sports.ru.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import push.Analytics
import push.ScreenEvent

// Its own sandbox: Ads reads the interstitial depths from remote config once per process.
@Config(instrumentedPackages = ["ads2"])
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun eachScreenDeepensTheSessionAndInterstitialsShowAtTheConfiguredDepths() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("interstitial_screens" to "2,5"))
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra(MainActivity.SCREEN, "devmode")).setup().get()
        val analytics = GlobalContext.get().get<Analytics>()
        val shown = List(5) {
            analytics.logScreen(ScreenEvent.TEAM.toParams(), activity)
            shadowOf(Looper.getMainLooper()).idle()
            Ads.getSessionDepth() to Ads.getAdCount()
        }
        assertEquals(listOf(1 to 0, 2 to 1, 3 to 1, 4 to 1, 5 to 2), shown)
        // Each request and impression goes to analytics as an event.
        assertEquals(4, YandexMetrica.events.count { it.first == "Event" && it.second.contains("ad_interstitial") })
    }
}

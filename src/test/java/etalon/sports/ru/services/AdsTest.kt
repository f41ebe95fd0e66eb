package etalon.sports.ru.services

import ads2.Ads
import android.os.Looper
import app.base.Navigator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.yandex.metrica.YandexMetrica
import etalon.sports.ru.MainActivity
import etalon.sports.ru.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Its own sandbox: Ads reads the interstitial depths from remote config once per process.
@Config(instrumentedPackages = ["ads2"])
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun eachScreenThatOpensReportsItselfAndInterstitialsShowAtTheConfiguredDepths() {
        val server = startServer()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("interstitial_screens" to "2,5"))
        val navigator = GlobalContext.get().get<Navigator>()
        // A user's path: the log-in screen (which doesn't deepen the session), the feed, an article, a match, the team, a player.
        val path = listOf(navigator.getLoginScreenIntent(), navigator.getMainScreenIntent(), navigator.getNewsScreenIntent("n1"), navigator.getMatchScreenIntent("m1"),
            navigator.getTeamScreenIntent("paris_saint_germain", "PSG", "club", "football"), navigator.getPlayerScreenIntent("p1"))
        val shown = path.map {
            Robolectric.buildActivity(MainActivity::class.java, it).setup()
            shadowOf(Looper.getMainLooper()).idle()
            Ads.getSessionDepth() to Ads.getAdCount()
        }
        assertEquals(listOf(0 to 0, 1 to 0, 2 to 1, 3 to 1, 4 to 1, 5 to 2), shown)
        // Each screen goes to analytics (the team screen with its id); each interstitial request and impression as an event.
        val screens = YandexMetrica.events.filter { it.first == "Screen" && !it.second.contains("splash") }
        assertEquals(6, screens.size)
        assertEquals(1, screens.count { it.second.contains("\"screen\":\"team\"") })
        assertEquals(1, screens.count { it.second.contains("\"screen\":\"log_in\"") })
        assertEquals(4, YandexMetrica.events.count { it.first == "Event" && it.second.contains("ad_interstitial") })
        server.shutdown()
    }
}

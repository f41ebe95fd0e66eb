/*
 * Launches MainActivity with no extras and checks three start-up behaviours. An unauthenticated
 * server error reopens the home screen, and a permission error shows a toast. A stored language
 * survives the launch once initialised. The toolbar's overflow menu opens eight screens through
 * the SCREEN extra, and three of them send a signed-out user to the log-in. Koin is stopped after
 * each test.
 */
package etalon.sports.ru

import android.os.Looper
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import etalon.sports.ru.team.views
import org.robolectric.RuntimeEnvironment
import etalon.sports.ru.api.error.PermissionErrorException
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import storage.MainPreferences

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun stop() = stopKoin()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun unauthenticatedErrorOpensTheHomeScreenAndPermissionErrorShowsAToast() {
        val activity = launch()
        // The unauthenticated error starts MainActivity with no SCREEN extra, which is the home
        // screen.
        activity.handleServerError(UnauthenticatedErrorException {})
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(null, started.getStringExtra(MainActivity.SCREEN))

        activity.handleServerError(PermissionErrorException("no"))
        // The toast appears only after the main looper runs, so the looper is idled before the
        // toast's text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.permission_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storedLanguageIsKeptOnceInitialised() {
        val prefs = GlobalContext.get().get<MainPreferences>()
        // With lang_init set, the launch must keep the stored "de" instead of the "fr" default and
        // use it as the activity's locale.
        prefs.putBoolean("lang_init", true)
        var lang by prefs.stringPreference("lang", "fr")
        lang = "de"
        val activity = launch()
        assertEquals("de", lang)
        assertEquals("de", activity.resources.configuration.locales[0].language)
    }

    @Test
    fun theLaunchersMenuOpensTheScreensThatNoViewOpens() {
        val activity = launch()
        val bar = activity.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar)
        // The overflow closes after every choice, so it is opened again for each of the eight
        // items, and item i is clicked at position i.
        val opened = (0 until 8).map {
            assertTrue(bar.showOverflowMenu())
            shadowOf(Looper.getMainLooper()).idle()
            // The overflow list sits in a popup window, found through the application's shadow and
            // searched for its single ListView.
            val list = views(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView).filterIsInstance<ListView>().single()
            list.performItemClick(list.getChildAt(it), it, list.getItemIdAtPosition(it))
            shadowOf(Looper.getMainLooper()).idle()
            // Collects the intent each item started, in menu order, so the SCREEN extras can be
            // compared with the expected list.
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(listOf("squad", "blogs", "blogList", "profile", "notifications", "team", "settings", "devmode"), opened.map { it.getStringExtra(MainActivity.SCREEN) })
        // Signed out, my posts, the profile and the notifications lead to the log-in; left by Back, they close.
        opened.slice(2..4).forEach {
            // Slice 2..4 covers the blogList, profile and notifications intents.
            val screen = Robolectric.buildActivity(MainActivity::class.java, it).setup().get()
            val logIn = shadowOf(screen).nextStartedActivity
            assertEquals("login", logIn?.getStringExtra(MainActivity.SCREEN))
            // Back finishes the log-in screen with its result code, and handing that result to the
            // screen that asked must finish that screen too.
            val back = Robolectric.buildActivity(MainActivity::class.java, logIn).setup().get().apply { onBackPressedDispatcher.onBackPressed() }
            shadowOf(screen).receiveResult(logIn, shadowOf(back).resultCode, null)
            assertTrue(back.isFinishing && screen.isFinishing)
        }
    }
}

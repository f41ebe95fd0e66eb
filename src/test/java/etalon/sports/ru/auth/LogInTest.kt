package etalon.sports.ru.auth

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.auth.AuthRepository
import app.di10.TeamModule
import app.base.Navigator
import auth.AuthPreferences
import com.google.gson.Gson
import entity.UserEntity
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.SERVER_URL
import etalon.sports.ru.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.MainPreferences

/** Runs the main looper until [done] holds (the app's Rx work ends on it). */
fun waitFor(done: () -> Boolean) {
    // Polls for at most ten seconds and returns quietly on timeout, so the caller's next assert
    // reports the failure.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        // Each round runs the pending main-looper tasks, then sleeps 20 ms so work on other
        // threads can post its results.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

@RunWith(RobolectricTestRunner::class)
class LogInTest {

    /**
     * Started as a field initialiser, so each test instance gets its own server, which stop shuts
     * down.
     */
    private val server = startServer()

    @After
    fun stop() {
        server.shutdown()
        stopKoin()
    }

    private fun signIn(button: Int): String {
        val intent = GlobalContext.get().get<Navigator>().getLoginScreenIntent()
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.findViewById<View>(button).performClick()
        // The screen finishes once the sign-in completes, and the token it stored is then read
        // from preferences.
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        return GlobalContext.get().get<MainPreferences>().getString("session_token", "")
    }

    @Test
    fun theSkipItemOpensTheMainScreen() {
        val intent = GlobalContext.get().get<Navigator>().getAuthScreenIntent()
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.findViewById<Toolbar>(R.id.toolbarView).menu.performIdentifierAction(R.id.action_skip, 0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(null, started.getStringExtra(MainActivity.SCREEN))
    }

    @Test
    fun eachSignInFromTheLogInScreenKeepsItsSessionAndFacebooksTheUser() {
        // The sign-ins run in sequence and each overwrites the stored token, so the facebookButton
        // sign-in goes last and its user, u1, is checked below.
        assertEquals("session-google", signIn(R.id.googleButton))
        assertEquals("session-phone", signIn(R.id.phoneButton))
        assertEquals("session-facebook", signIn(R.id.facebookButton))
        val prefs = GlobalContext.get().get<MainPreferences>()
        assertEquals("u1", prefs.getString("user_id", ""))
        // The user is stored as JSON in AuthPreferences and decoded here with a plain Gson to read
        // its rating.
        val user by GlobalContext.get().get<AuthPreferences>().nullableString("user")
        assertEquals("1520", Gson().fromJson(user, UserEntity::class.java).rating?.rating)
    }
}

@RunWith(RobolectricTestRunner::class)
class LogOutTest {

    @After
    fun stop() = stopKoin()

    private fun logOut(serverUrl: String): String {
        val prefs = GlobalContext.get().get<MainPreferences>()
        var url by prefs.stringPreference(SERVER_URL, "")
        // The URL and the token are written before AuthRepository is resolved, so log-out runs
        // against this server with this session.
        url = serverUrl
        var token by prefs.stringPreference("session_token", "")
        token = "session-facebook"
        loadKoinModules(TeamModule.module)
        // onErrorComplete turns a failed log-out into completion, so the unreachable case returns
        // the untouched token instead of throwing.
        GlobalContext.get().get<AuthRepository>().logOut().onErrorComplete().blockingAwait()
        // The delegate reads the preference again, so this returns the token as stored after
        // log-out.
        return token
    }

    @Test
    fun logOutClearsTheSession() {
        val server = startServer()
        try {
            assertEquals("", logOut(server.url))
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun logOutKeepsTheSessionWhenTheServerCantBeReached() {
        // The .invalid domain never resolves, so log-out fails and the session must stay.
        assertEquals("session-facebook", logOut("http://server.invalid/graphql"))
    }
}

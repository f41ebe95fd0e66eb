/*
 * Robolectric tests of the profile screen, opened through MainActivity with the SCREEN extra
 * "profile", against a local GraphQL server whose JSON store the tests read back after each
 * change. JUnit builds a new instance per test, so the server field gives every test its own
 * server, and @After shuts it down and stops Koin. openProfile always signs in before the activity
 * is built, and when asked it drops the server in between, so the screen's first load has no
 * server to reach.
 */
package etalon.sports.ru.auth

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.signIn
import etalon.sports.ru.signInFrom
import etalon.sports.ru.startServer
import etalon.sports.ru.team.tap
import etalon.sports.ru.team.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.GraphQLServer
import java.io.File
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Created per test instance, so the store each test inspects starts from the same JSON.
     */
    private val server = startServer()

    @After
    fun stop() {
        server.shutdown()
        // Clears the global Koin context the app started, so the next test's application can start
        // its own.
        stopKoin()
    }

    /**
     * Order matters: the session is set first, then the server may go down, and only then does
     * setup() run the activity through create, start and resume.
     */
    private fun openProfile(session: String, offline: Boolean = false): MainActivity {
        signIn(session)
        if (offline) server.shutdown()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.SCREEN, "profile")
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * findViewById is not null-checked, so a missing id throws instead of returning an empty
     * string.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theProfileShowsTheCurrentUserAndChoosingACountryUpdatesIt() {
        val activity = openProfile("session-facebook")
        // The profile loads asynchronously, so waitFor polls until the country arrives before
        // anything is asserted.
        waitFor { activity.text(R.id.profileCountry) == "Spain" }
        assertEquals("Ann", activity.text(R.id.profileName))
        activity.findViewById<View>(R.id.profileCountry).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.countryList)
        waitFor { list.childCount == 2 }
        val rows = (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.title) }
        assertEquals(listOf("Spain", "France"), rows.map { it.text.toString() })
        // The profile's own country is marked.
        assertEquals(listOf(true, false), rows.map { it.compoundDrawables[2] != null })
        list.getChildAt(1).performClick()
        waitFor { activity.text(R.id.profileCountry) == "France" }
        assertEquals(View.GONE, list.visibility)
        // Reads the server's JSON store directly (query.user[0]) to check what the mutation wrote.
        val user = server.store.root.getAsJsonObject("query").getAsJsonArray("user")[0].asJsonObject
        assertEquals("fr", user.getAsJsonObject("location").getAsJsonObject("country").get("id").asString)
        // Fields the update left absent stay as they were.
        assertNull(user.get("realname"))
    }

    /** Offline, the profile says so with Try again, which shows the user once the server is back. */
    @Test
    fun offlineTheProfileSaysSoAndTryAgainShowsTheUser() {
        // With offline set, the server is already shut down when the profile first queries.
        val profile = openProfile("session-facebook", offline = true)
        val zeroView = profile.findViewById<View>(R.id.zeroView)
        waitFor { zeroView.visibility == View.VISIBLE }
        assertEquals(listOf("No connection", "Try again"), texts(zeroView))
        // Starts a fresh server from the store file on the old server's port, so the app's
        // configured URL reaches it again.
        val back = GraphQLServer(File("stubs/server/store.json")).start(URI(server.url).port)
        tap(zeroView)
        waitFor { profile.text(R.id.profileName) == "Ann" }
        assertEquals(View.GONE, zeroView.visibility)
        // @After only shuts down the first server, so this one is stopped here.
        back.shutdown()
    }

    @Test
    fun aSignInStartedFromTheProfileComesBackToTheProfileShowingThatUser() {
        val profile = openProfile("")
        // signInFrom drives a sign-in that starts from this profile activity; the wait then
        // expects the same activity to show the signed-in user.
        signInFrom(profile)
        waitFor { profile.text(R.id.profileName) == "Ann" }
        assertEquals("Ann", profile.text(R.id.profileName))
    }
}

package etalon.sports.ru.auth

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.base.Navigator
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.signIn
import etalon.sports.ru.startServer
import etalon.tribuna.com.enums.ObjectType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val server = startServer()

    @After
    fun stop() {
        server.shutdown()
        stopKoin()
    }

    private fun openProfile(session: String): MainActivity {
        signIn(session)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.SCREEN, "profile")
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theProfileShowsTheCurrentUserAndChoosingACountryUpdatesIt() {
        val activity = openProfile("session-facebook")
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
        val user = server.store.root.getAsJsonObject("query").getAsJsonArray("user")[0].asJsonObject
        assertEquals("fr", user.getAsJsonObject("location").getAsJsonObject("country").get("id").asString)
        // Fields the update left absent stay as they were.
        assertNull(user.get("realname"))
    }

    @Test
    fun eachAccountSeesItsOwnProfile() {
        val ann = openProfile("session-facebook")
        waitFor { ann.text(R.id.profileCountry) == "Spain" }
        val bob = openProfile("session-bob")
        waitFor { bob.text(R.id.profileCountry) == "France" }
        assertEquals(listOf("Ann", "Bob"), listOf(ann, bob).map { it.text(R.id.profileName) })
    }

    @Test
    fun aSignInStartedFromTheProfileComesBackToTheProfileShowingThatUser() {
        val profile = openProfile("")
        val logIn = shadowOf(profile).nextStartedActivity
        assertEquals("login", logIn.getStringExtra(MainActivity.SCREEN))
        val activity = Robolectric.buildActivity(MainActivity::class.java, logIn).setup().get()
        activity.findViewById<View>(R.id.facebookButton).performClick()
        waitFor { activity.isFinishing }
        shadowOf(profile).receiveResult(logIn, shadowOf(activity).resultCode, null)
        waitFor { profile.text(R.id.profileName) == "Ann" }
        assertEquals("Ann", profile.text(R.id.profileName))
    }

    @Test
    fun aSignedOutUserWhoReportsACommentIsSentToLogIn() {
        signIn("")
        val intent = GlobalContext.get().get<Navigator>().getCommentScreenIntent(ObjectType.BLOGPOST, "b1", "Post")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitFor { list.adapter!!.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 480, 2000)
        list.getChildAt(0).findViewById<View>(R.id.img_more).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_complain))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("login", shadowOf(activity).nextStartedActivity.getStringExtra(MainActivity.SCREEN))
        assertEquals(0, server.store.root.getAsJsonObject("query").getAsJsonArray("complaints")?.size() ?: 0)
    }
}

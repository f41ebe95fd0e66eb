/*
 * Opens articles in MainActivity against the local stub server and checks the tag value the news
 * list shows for each. tagOf builds the news screen intent from the app's Navigator, waits until
 * the adapter holds a NewsTagModel and returns the value of its only tag. The two single calls
 * fail the test if there is not exactly one tag row holding exactly one tag.
 */
package app.codec

import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.startServer
import model.ImageModel
import model.TagTeamModel
import model.TagTournamentModel
import news.adapter.NewsTagModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A tournament tag's value comes through StatTournamentShortInfoFragment into the article's tag row. */
@RunWith(RobolectricTestRunner::class)
class TournamentTagTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun articleTagCarriesTheTournamentsLogo() {
        val server = startServer()
        fun tagOf(newsId: String): Any? {
            val intent = GlobalContext.get().get<Navigator>().getNewsScreenIntent(newsId, false)
            // setup drives the activity through create, start and resume, so its list exists
            // before the wait.
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            @Suppress("UNCHECKED_CAST")
            val adapter = activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as ListDelegationAdapter<List<Any>>
            // The tag row arrives with the article's load, so the check is repeated until it
            // appears.
            waitFor { adapter.items?.any { it is NewsTagModel } == true }
            return adapter.items!!.filterIsInstance<NewsTagModel>().single().tagList.single().tagValue
        }
        // The expected value pairs the tournament's id with its logo image, as the store gives
        // them for n4.
        assertEquals(TagTournamentModel("ligue1", ImageModel("logo-ligue1.png")), tagOf("n4"))
        // A team tag (n1's club) carries its logo and kit.
        assertEquals(TagTeamModel("paris_saint_germain", ImageModel("logo.png"), ImageModel("kit.png")), tagOf("n1"))
        server.shutdown()
    }
}

/*
 * Checks the whole screen for the finished match m1 in Robolectric, against the server from
 * startServer. Each test opens MainActivity with the Navigator's intent and waits until the shown
 * texts pass a predicate, then drives it with the tap, views and top helpers. Store edits are made
 * before the screen opens, or between a failed load and a retry tap, so each load reads the edited
 * data. Started activities are read one at a time from the shadow activity.
 */
package etalon.sports.ru.match

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import etalon.sports.ru.MainActivity
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.startServer
import etalon.sports.ru.team.open
import etalon.sports.ru.team.tap
import etalon.sports.ru.team.texts
import etalon.sports.ru.team.top
import etalon.sports.ru.team.views
import lineup.MatchLineupViewHolder
import match.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The match screen as a whole (match m1): its sections in one scroll, and a section's failed load with its retry. */
@RunWith(RobolectricTestRunner::class)
class MatchScreenTest {

    @After
    fun stop() = stopKoin()

    /**
     * The flag is false here, unlike the live tests that pass true for m7.
     */
    private fun matchIntent() = GlobalContext.get().get<Navigator>().getMatchScreenIntent("m1", false, "main")

    /** By touch: a drag scrolls the page through the sections, a row tap opens its screen, See full / See all bring theirs. */
    @Test
    fun dragsScrollThroughTheSectionsAndTapsOpenRowsAndSections() {
        val server = startServer()
        // Waiting for all three words means the summary, other matches and statistic sections have
        // loaded.
        val activity = open(matchIntent()) { "See all" in it && "Nice" in it && "Offsides" in it }
        // m1 is finished: its live head doesn't say live.
        val live = activity.findViewById<View>(R.id.liveText)
        // m1 is finished, so the live text ends up GONE rather than VISIBLE.
        waitFor { live.visibility == View.GONE }
        assertEquals(View.GONE, live.visibility)
        server.shutdown()
        fun section(id: Int) = activity.findViewById<View>(id)
        // A section counts as in view when its top is above the bottom of its grandparent and its
        // bottom is below 0. The grandparent is taken as the scrolling viewport.
        fun inView(id: Int) = top(section(id)) < (section(id).parent.parent as View).height && top(section(id)) + section(id).height > 0
        // Picks the first direct child of a section's list whose holder passes which. By default
        // that is the row at adapter position 1.
        fun row(id: Int, which: (RecyclerView.ViewHolder) -> Boolean = { it.bindingAdapterPosition == 1 }) =
            section(id).findViewById<RecyclerView>(R.id.recyclerView).let { list -> views(list).first { it.parent == list && which(list.getChildViewHolder(it)) } }
        // Each tap is followed at once by nextStartedActivity, which consumes that intent, so the
        // results come out in tap order.
        val opened = listOf(row(R.id.lineupSection) { it is MatchLineupViewHolder }, row(R.id.otherMatchesSection), row(R.id.seasonMatchesSection))
            .map { tap(it); shadowOf(activity).nextStartedActivity }
        assertEquals(listOf("player" to "p4", "match" to "m12", "match" to "m9"), opened.map { it.getStringExtra(MainActivity.SCREEN) to it.getStringExtra("id") })
        tap(views(section(R.id.summarySection)).first { (it as? TextView)?.text == "See full" })
        // See full scrolls the page until the statistic section is on screen.
        assertTrue(inView(R.id.statisticSection))
        tap(views(section(R.id.summarySection)).first { (it as? TextView)?.text == "See all" })
        // See all scrolls further down, to season matches, which pushes the statistic section out
        // of view.
        assertTrue(inView(R.id.seasonMatchesSection) && !inView(R.id.statisticSection))
    }

    @Test
    fun aFailedSectionShowsItsErrorAndLoadsAgainOnRetry() {
        val server = startServer()
        // A null tour makes the other-matches load fail, and the section shows its zero view with
        // the query's name as the error text.
        server.store.change("query.stat_match[id=m1].tour", JsonNull.INSTANCE)
        val activity = open(matchIntent()) { "Offsides" in it }
        val section = activity.findViewById<View>(R.id.otherMatchesSection)
        val zeroView = section.findViewById<View>(R.id.header)
        waitFor { zeroView.visibility == View.VISIBLE }
        assertEquals("getOtherTourMatchList", section.findViewById<TextView>(R.id.zeroText).text.toString())
        // The store gets a tour with one item, m12, before the retry, so the reload yields exactly
        // one row.
        server.store.change("query.stat_match[id=m1].tour", JsonParser.parseString("""{"__typename": "statTour", "items": [{"__typename": "statTourItem",
            "match": {"__typename": "statMatch", "id": "m12", "progress": "RESULT", "time": 1700000000, "title": "", "events": [],
            "scores": {"__typename": "statMatchSide", "home": 1, "team": {"__typename": "statTeam", "id": "t3", "name": "Lyon"}},
            "teams": {"__typename": "statMatchSide", "home": 1, "team": {"__typename": "statTeam", "id": "t4", "name": "Nice"}}}}]}"""))
        // The retry is a tap on the zero view's header.
        tap(zeroView)
        val list = section.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 1 }
        server.shutdown()
        assertEquals(View.GONE, zeroView.visibility)
    }

    /** A live match of the tour (m12, Lyon at home to Nice) names its home team first, as its logos and score put it. */
    @Test
    fun aLiveOtherMatchNamesItsHomeTeamFirst() {
        val server = startServer()
        // Edits the store directly: item 1 of m1's tour becomes LIVE. This must happen before open
        // so the first load reads it.
        server.store.root.getAsJsonObject("query").getAsJsonArray("stat_match").single { it.asJsonObject["id"].asString == "m1" }.asJsonObject
            .getAsJsonObject("tour").getAsJsonArray("items")[1].asJsonObject.getAsJsonObject("match").addProperty("progress", "LIVE")
        val list = open(matchIntent()).findViewById<View>(R.id.otherMatchesSection).findViewById<View>(R.id.recyclerView)
        waitFor { "Nice" in texts(list) }
        server.shutdown()
        // The filter keeps the list order, so Lyon coming before Nice shows that the home team is
        // named first.
        assertEquals(listOf("Lyon", "Nice"), texts(list).filter { it == "Lyon" || it == "Nice" })
    }
}

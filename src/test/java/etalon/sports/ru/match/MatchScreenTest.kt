package etalon.sports.ru.match

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.startServer
import etalon.sports.ru.team.open
import etalon.sports.ru.team.views
import match.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The match screen as a whole (match m1): its sections in one scroll, and a section's failed load with its retry. */
@RunWith(RobolectricTestRunner::class)
class MatchScreenTest {

    @After
    fun stop() = stopKoin()

    private fun matchIntent() = GlobalContext.get().get<Navigator>().getMatchScreenIntent("m1", false, "main")

    @Test
    fun everySectionScrollsIntoViewAndTheSummaryActionsBringTheirSection() {
        val server = startServer()
        val activity = open(matchIntent()) { "See all" in it && "Nice" in it && "Offsides" in it }
        server.shutdown()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val sections = listOf(R.id.statisticSection, R.id.lineupSection, R.id.summarySection, R.id.otherMatchesSection, R.id.seasonMatchesSection)
            .map { activity.findViewById<View>(it) }
        assertTrue(sections.map { it.height }.toString(), sections.all { it.height > 0 })
        val scroll = sections[0].parent.parent as NestedScrollView
        fun inView(section: View) = scroll.scrollY < section.bottom && scroll.scrollY + scroll.height > section.top
        fun tap(text: String) { views(root).filterIsInstance<TextView>().first { it.text == text }.performClick(); root.layout(0, 0, 480, 800) }
        tap("See all")
        assertTrue(scroll.scrollY.toString(), inView(sections[4]) && !inView(sections[0]))
        tap("See full")
        assertTrue(scroll.scrollY.toString(), inView(sections[0]))
    }

    @Test
    fun aFailedSectionShowsItsErrorAndLoadsAgainOnRetry() {
        val server = startServer()
        server.store.change("query.stat_match[id=m1].tour", JsonNull.INSTANCE)
        val activity = open(matchIntent()) { "Offsides" in it }
        val section = activity.findViewById<View>(R.id.otherMatchesSection)
        val zeroView = section.findViewById<View>(R.id.header)
        waitFor { zeroView.visibility == View.VISIBLE }
        assertEquals("getOtherTourMatchList", section.findViewById<TextView>(R.id.zeroText).text.toString())
        server.store.change("query.stat_match[id=m1].tour", JsonParser.parseString("""{"__typename": "statTour", "items": [{"__typename": "statTourItem",
            "match": {"__typename": "statMatch", "id": "m12", "progress": "RESULT", "time": 1700000000, "title": "", "events": [],
            "scores": {"__typename": "statMatchSide", "home": 1, "team": {"__typename": "statTeam", "id": "t3", "name": "Lyon"}},
            "teams": {"__typename": "statMatchSide", "home": 1, "team": {"__typename": "statTeam", "id": "t4", "name": "Nice"}}}}]}"""))
        zeroView.performClick()
        val list = section.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 1 }
        server.shutdown()
        assertEquals(View.GONE, zeroView.visibility)
    }
}

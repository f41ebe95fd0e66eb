package etalon.sports.ru.news

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.Navigator
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.startServer
import etalon.sports.ru.team.touch
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowView
import org.robolectric.Shadows.shadowOf

/** The tag page shows the tag's news once (the page after the last news is empty) and its follow state; a pull loads it again (offline, the news stay). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TagPageTest {

    @After
    fun stop() {
        ShadowView.setUseRealDrawTraversals(false)
        stopKoin()
    }

    @Test
    fun tagPageShowsItsNewsAndFollowState() {
        // The window draws its frames, so a pull's circle ends its animation and asks the load.
        ShadowView.setUseRealDrawTraversals(true)
        val server = startServer()
        val intent = GlobalContext.get().get<Navigator>().getTagScreenIntent()
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0)
            list.layout(0, 0, 480, 2000)
            Thread.sleep(100)
        }
        val titles = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle)?.text?.toString() } }
        assertEquals(listOf("New signing joins the squad", "Coach: we are ready"), titles())
        assertTrue(activity.findViewById<android.view.View>(R.id.toolbar).isSelected)

        // A pull loads the page again and the circle stops.
        server.store.root.getAsJsonObject("query").getAsJsonArray("tag")[0].asJsonObject["news"].asJsonObject.getAsJsonArray("list")[0].asJsonObject.addProperty("title", "New signing joins")
        touch(list.getChildAt(0), 300)
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); titles().first() == "New signing joins" && !refresh.isRefreshing }
        assertEquals("New signing joins" to false, titles().first() to refresh.isRefreshing)
        // Offline, a pull ends with the news that the page shows.
        server.shutdown()
        touch(list.getChildAt(0), 300)
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); !refresh.isRefreshing }
        assertEquals(listOf("New signing joins", "Coach: we are ready"), titles())
    }
}

package etalon.sports.ru.news

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tag page shows the tag's news once (the page after the last news is empty) and its follow state. */
@RunWith(RobolectricTestRunner::class)
class TagPageTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun tagPageShowsItsNewsAndFollowState() {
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
        val titles = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle)?.text?.toString() }
        assertEquals(listOf("New signing joins the squad", "Coach: we are ready"), titles)
        assertTrue(activity.findViewById<android.view.View>(R.id.toolbar).isSelected)
        server.shutdown()
    }
}

package etalon.sports.ru.blogs

import android.os.Looper
import android.widget.TextView
import app.base.Navigator
import blog.BlogPostDetailFragment
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.extension.formatDate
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

/** The blog post screen loads the post by its id and shows its title and date; a deleted post closes it. */
@RunWith(RobolectricTestRunner::class)
class BlogPostTest {

    @After
    fun stop() = stopKoin()

    private fun idle(done: () -> Boolean) = repeat(50) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(100)
    }

    @Test
    fun blogPostShowsItsTitleAndClosesWhenDeleted() {
        val server = startServer()
        val intent = GlobalContext.get().get<Navigator>().getBlogPostIntent("b2")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val title = { activity.findViewById<TextView>(R.id.tvTitle).text.toString() }
        idle { title().isNotEmpty() }
        assertEquals("Away day", title())
        assertEquals(formatDate(1700000400), activity.findViewById<TextView>(R.id.tvDate).text.toString())
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<BlogPostDetailFragment>().single()
        screen.viewModel.requestDeleteBlogPost("b2")
        idle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        server.shutdown()
    }
}

package etalon.sports.ru.news

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.betting.ui.BettingCarouselViewHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import etalon.sports.ru.MainActivity
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.R
import etalon.sports.ru.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen shows the club's news feed from the server; a news row opens its article. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun mainScreenShowsTheFeedAndARowOpensTheArticle() {
        val server = startServer()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 480, 2000)
        val titles = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle)?.text?.toString() }
        assertEquals(listOf("Club wins the derby", "New signing joins the squad", "Coach: we are ready", "Academy graduate signs his first contract"), titles)

        list.getChildAt(0).performClick()
        val article = shadowOf(activity).nextStartedActivity
        assertEquals("news", article.getStringExtra(MainActivity.SCREEN))
        assertEquals("n1", article.getStringExtra("id"))
        server.shutdown()
    }

    /** With bets on, the feed puts the bookmakers' offers carousel (BettingOffersQuery) among its rows; an offer opens its URL (AppNavigator.createIntent). */
    @Test
    fun betsEnabledPutTheOffersCarouselInTheFeed() {
        val server = startServer()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("bets_enabled" to true))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 3 }
        server.shutdown()
        list.measure(0, 0)
        list.layout(0, 0, 480, 4000)
        val carousel = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) as? BettingCarouselViewHolder }.single()
        val offers = carousel.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        offers.measure(0, 0)
        offers.layout(0, 0, 480, 200)
        offers.getChildAt(0).performClick()
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://bets.example/offer", link.action to link.dataString)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("bets_enabled" to false))
    }
}

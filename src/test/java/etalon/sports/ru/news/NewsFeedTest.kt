package etalon.sports.ru.news

import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import model.PostModel
import ui.feed.NewsFeedAdapter
import ui.feed.TabPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import app.betting.ui.BettingCarouselViewHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.yandex.metrica.YandexMetrica
import etalon.sports.ru.MainActivity
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.R
import etalon.sports.ru.startServer
import etalon.sports.ru.stopApp
import etalon.sports.ru.team.open
import etalon.sports.ru.team.tap
import etalon.sports.ru.team.texts
import etalon.sports.ru.team.touch
import app.base.Navigator
import android.webkit.WebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen shows the club's news feed from the server; a news row opens its article, likes it (the server keeps the count), the feed is cached as it loads and an offline start shows it as it was, and a tab pages to its last news; the rate-app row sends feedback. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {

    @After
    fun stop() = stopApp("bets_enabled")

    /**
     * The main tab's news are cached as they load; a finger reaches the feed's last row, which opens its article. Started again
     * offline, the app shows them as they were: the feed with n1's lead poll, n4's body link and iframe, n2's linked image.
     */
    @Test
    fun mainScreenShowsTheFeedItsLastRowOpensTheArticleAndOfflineTheCachedNewsShowAsTheyWere() {
        val server = startServer()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val news = (list.adapter as NewsFeedAdapter).items.orEmpty().filterIsInstance<PostModel>()
        assertEquals(listOf("Club wins the derby", "New signing joins the squad", "Coach: we are ready", "Academy graduate signs his first contract"), news.map { it.title })
        repeat(10) { touch(list, -200) }
        tap(list.rows(R.id.tvTitle).last())
        val article = shadowOf(activity).nextStartedActivity
        assertEquals("news" to "n4", article.getStringExtra(MainActivity.SCREEN) to article.getStringExtra("id"))
        server.shutdown()

        // Each wait lets frames run, which lay the lists out.
        val shown = { done: () -> Boolean -> waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() } }
        val offline = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        shown { "Forward" in texts(offline) }
        assertTrue(texts(offline).toString(), texts(offline).containsAll(listOf("Club wins the derby", "Forward", "Keeper")))
        val n4 = Robolectric.buildActivity(MainActivity::class.java, article).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        shown { n4.rows(R.id.webView).isNotEmpty() }
        assertEquals("The contract", (n4.rows(R.id.textParagraph).single() as TextView).text.toString())
        assertEquals("https://video.example/embed/contract", shadowOf(n4.rows(R.id.webView).single() as WebView).lastLoadedUrl)
        val n2 = open(GlobalContext.get().get<Navigator>().getNewsScreenIntent("n2", false)).findViewById<RecyclerView>(R.id.recyclerView)
        shown { n2.rows(R.id.imgNews).size == 2 }
        assertEquals(2, n2.rows(R.id.imgNews).size)
    }

    /** With bets on, the feed puts the bookmakers' offers carousel (BettingOffersQuery) among its rows, its show reported; an offer opens its URL (AppNavigator.createIntent). */
    @Test
    fun betsEnabledPutTheOffersCarouselInTheFeed() {
        YandexMetrica.events.clear()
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
        assertTrue(YandexMetrica.events.toString(), YandexMetrica.events.any { "betting_carousel" in it.second && "\"action\":\"show\"" in it.second })
    }

    /** Lays [list] out as a tall screen until [done]. */
    private fun layout(list: RecyclerView, done: () -> Boolean) = waitFor {
        list.measure(0, 0)
        list.layout(0, 0, 480, 4000)
        done()
    }

    /** The launcher's world football tab, loaded; a changed row is redrawn in place (no change animation). */
    private fun worldFootball(): RecyclerView {
        val pager = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<ViewPager>(R.id.pagerId)
        pager.currentItem = 3
        val tab = (pager.adapter as TabPagerAdapter).getItem(3)
        waitFor { tab.view != null }
        return tab.requireView().findViewById<RecyclerView>(R.id.recyclerView).also { it.itemAnimator = null; layout(it) { (it.adapter?.itemCount ?: 0) > 20 } }
    }

    private fun RecyclerView.rows(id: Int) = children.mapNotNull { it.findViewById<View>(id) }.toList()

    @Test
    fun aLikeFromAFeedRowCountsUpAndTheServerKeepsIt() {
        val server = startServer()
        val launch = { Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recyclerView).also { it.itemAnimator = null } }
        val counts = { list: RecyclerView -> (list.adapter as NewsFeedAdapter).items.orEmpty().filterIsInstance<PostModel>().take(2).map { it.reactCount } }
        val list = launch()
        waitFor { counts(list).size == 2 }
        assertEquals(listOf(5, 5), counts(list))
        // n1 has a reaction entry in the store, n2 none yet; a finger drags each row into sight and likes it.
        val row = { i: Int -> repeat(10) { if (list.findViewHolderForAdapterPosition(i) == null) touch(list, -100) }; list.findViewHolderForAdapterPosition(i)!!.itemView }
        (0..1).forEach { tap(row(it).findViewById(R.id.img_like)) }
        waitFor { counts(list) == listOf(6, 6) }
        val restarted = launch()
        waitFor { counts(restarted).size == 2 }
        assertEquals(listOf(6, 6), counts(restarted))
        server.shutdown()
    }

    /** A tab with more news than a page asks the next one from the last news' cursor once it shows its last row; its rate-app row sends feedback. */
    @Test
    fun aTabPagesToItsLastNewsOnceAndFeedbackTypedInTheRateAppRowReachesTheServer() {
        val server = startServer()
        val list = worldFootball()
        val news = { (list.adapter as NewsFeedAdapter).items.orEmpty().filterIsInstance<PostModel>().map { it.id } }
        layout(list) { news().size > 20 }
        assertEquals((1..23).map { "w$it" }, news())

        list.rows(R.id.btnRateAppDecline).single().performClick()
        layout(list) { list.rows(R.id.etRateAppFeedback).single().isShown }
        (list.rows(R.id.etRateAppFeedback).single() as EditText).setText("More match stats, please")
        list.rows(R.id.btnRateAppSend).single().performClick()
        layout(list) { !list.rows(R.id.btnRateAppSend).single().isShown }
        val soup = server.store.root.getAsJsonObject("query").getAsJsonArray("soups").single().asJsonObject
        assertEquals(listOf("rate_app_feedback", "More match stats, please"), listOf(soup.get("key").asString, soup.get("value").asString))
        assertEquals(list.context.getString(R.string.rate_app_thanks), (list.rows(R.id.tvRateAppTitle).single() as TextView).text.toString())
        server.shutdown()
    }
}

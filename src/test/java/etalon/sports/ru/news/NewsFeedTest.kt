package etalon.sports.ru.news

import android.content.Intent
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
import app.cache.NewsCache
import app.tag.model.LinkEntity
import app.tag.model.NewsTag
import app.tag.model.ParagraphBlock
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.yandex.metrica.YandexMetrica
import etalon.sports.ru.MainActivity
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.R
import etalon.sports.ru.startServer
import etalon.sports.ru.stopApp
import etalon.sports.ru.team.tap
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen shows the club's news feed from the server; a news row opens its article, likes it (the server keeps the count), the feed is cached as it loads, and a tab pages to its last news; the rate-app row sends feedback. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {

    @After
    fun stop() = stopApp("bets_enabled")

    /** The main tab's news are cached as they load, a body's link too, and read back for when the server is gone. */
    @Test
    fun mainScreenShowsTheFeedARowOpensTheArticleAndTheFeedIsCachedWithItsNewsLinks() {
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

        val cache = GlobalContext.get().get<NewsCache>()
        val cached = { cache.getNewsList(Long.MAX_VALUE, 10, NewsTag.GENERAL).subscribeOn(Schedulers.io()).blockingGet() }
        waitFor { cached().any { it.id == "n4" } }
        val paragraph = cached().single { it.id == "n4" }.articleBlocks.single().value as ParagraphBlock
        assertEquals("https://club.example/contract", (paragraph.elements.single().value as LinkEntity).url)
        server.shutdown()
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
        val counts = { list: RecyclerView -> list.rows(R.id.txt_react_count).take(2).map { (it as TextView).text.toString() } }
        val list = launch()
        layout(list) { counts(list).size == 2 }
        assertEquals(listOf("5", "5"), counts(list))
        // n1 has a reaction entry in the store, n2 none yet.
        list.rows(R.id.img_like).take(2).forEach(::tap)
        layout(list) { counts(list) == listOf("6", "6") }
        assertEquals(listOf("6", "6"), counts(list))
        val restarted = launch()
        layout(restarted) { counts(restarted).size == 2 }
        assertEquals(listOf("6", "6"), counts(restarted))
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

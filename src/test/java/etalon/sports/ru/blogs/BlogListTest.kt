package etalon.sports.ru.blogs

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ads.AdsListAdapter
import ads2.AdListItem
import android.os.Looper
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.team.tap
import etalon.sports.ru.team.touch
import etalon.sports.ru.team.views
import com.yandex.metrica.YandexMetrica
import app.base.Navigator
import app.betting.ui.BettingCarouselViewHolder
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.context.GlobalContext
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.signIn
import etalon.sports.ru.startServer
import etalon.sports.ru.stopApp
import model.BlogPostModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowView
import java.time.Duration

/**
 * The blogs feed and the post lists (my own, headed by the new-post row, and another user's; an unknown user's error row loads again); a post opens the blog post screen;
 * the feed pages at its end and reloads when pulled, and shows its offers, ad and rate-app rows; a row shares and opens its author.
 */
@RunWith(RobolectricTestRunner::class)
class BlogListTest {

    @After
    fun stop() = stopApp("bets_enabled", "ad_screens")

    private fun titles(userId: String?, screen: String = "blogList"): Pair<RecyclerView, List<String>> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.SCREEN, screen).putExtra("id", userId)
        val list = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount != 0 }
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        return list to (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txtTitle)?.text?.toString().orEmpty() }
    }

    @Test
    fun myPostsAndAUsersPosts() {
        val server = startServer()
        signIn()
        assertEquals(listOf("", "Derby diary"), titles(null).second)
        val (list, userTitles) = titles("u2")
        assertEquals(listOf("Away day"), userTitles)
        list.getChildAt(0).performClick()
        val next = shadowOf(list.context as android.app.Activity).nextStartedActivity
        assertEquals("blogPost" to "b2", next.getStringExtra(MainActivity.SCREEN) to next.getStringExtra("id"))

        // An unknown user's list shows its error row; once the server knows him, a tap on it loads his posts.
        val (unknown, _) = titles("u9")
        assertEquals("getBlogPostListByUserId", (unknown.getChildAt(0) as TextView).text.toString())
        val users = server.store.root.getAsJsonObject("query").getAsJsonArray("user")
        users.add(users[1].deepCopy().asJsonObject.apply { addProperty("ids", "u9"); addProperty("id", "u9") })
        tap(unknown.getChildAt(0))
        waitFor { unknown.getChildAt(0)?.findViewById<TextView>(R.id.txtTitle) != null }
        assertEquals("Away day", unknown.getChildAt(0).findViewById<TextView>(R.id.txtTitle).text.toString())
        server.shutdown()
    }

    @Test
    fun blogsFeedShowsThePostsAPostRowShowsItsCountsALikeRaisesThemItSharesItsAuthorOpensAndItOpensThePost() {
        val server = startServer()
        val (list, feed) = titles(null, "blogs")
        assertEquals(listOf("Derby diary", "Away day"), feed.filter { it.isNotEmpty() })
        val row = list.getChildAt(feed.indexOf("Away day"))
        val rating = row.findViewById<TextView>(R.id.txtRating)
        assertEquals("3", rating.text.toString())
        row.findViewById<View>(R.id.imgLike).performClick()
        waitFor { rating.text.toString() != "3" }
        assertEquals("4", rating.text.toString())
        val reaction = server.store.root.getAsJsonObject("query").getAsJsonArray("reactions").map { it.asJsonObject }.first { it.get("objectId").asString == "b2" }
        assertEquals("LIKE", reaction.get("userReaction").asString)
        // Share opens the chooser with the post's title; the author opens the Navigator's person screen.
        val activity = shadowOf(list.context as android.app.Activity)
        row.findViewById<View>(R.id.txtShare).performClick()
        val share = activity.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Away day"))
        row.findViewById<View>(R.id.txtUserName).performClick()
        assertEquals(GlobalContext.get().get<Navigator>().getPersonScreenIntent("u2").toUri(0), activity.nextStartedActivity.toUri(0))
        row.performClick()
        assertEquals("b2", activity.nextStartedActivity.getStringExtra("id"))
        server.shutdown()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn frames run the pull's spinner animation, whose end starts the refresh
    fun theFeedLoadsTheNextPageAtItsEndAndReloadsWhenPulled() {
        ShadowView.setUseRealDrawTraversals(true)
        val server = startServer()
        val edges = server.store.root.getAsJsonObject("query").getAsJsonObject("blogs").getAsJsonObject("items").getAsJsonArray("edges")
        repeat(20) { i -> edges.add(edges[1].deepCopy().asJsonObject.apply { addProperty("id", "x$i"); addProperty("title", "Post $i") }) }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.SCREEN, "blogs")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val posts = { (list.adapter as AdsListAdapter).items.orEmpty().filterIsInstance<BlogPostModel>() }
        val layout = { list.measure(exactly(480), exactly(800)); list.layout(0, 0, 480, 800) }
        waitFor { posts().isNotEmpty() }
        layout()
        assertEquals(20, posts().size)

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { layout(); posts().size > 20 }
        assertEquals(22, posts().size)

        edges[0].asJsonObject.addProperty("title", "Derby diary, revised")
        // Signed out, the feed's first row is a placeholder (AdStrings); a finger's pull at its top reloads the feed.
        list.scrollToPosition(0)
        layout()
        touch(activity.findViewById<SwipeRefreshLayout>(R.id.refreshLayout), 300)
        waitFor { posts().firstOrNull()?.title == "Derby diary, revised" }
        assertEquals("Derby diary, revised" to 20, posts().first().title to posts().size)
        server.shutdown()
        ShadowView.setUseRealDrawTraversals(false)
    }

    /** With bets and the feed's ads on, the offers carousel, the ad and the rate-app row show among the posts; the next page's ad slots fill. */
    @Config(instrumentedPackages = ["blog"]) // its own sandbox: Ads reads the ad screens once per process
    @Test
    fun theFeedsOtherRowsShowAsTheNewsFeedShowsThem() {
        val server = startServer()
        val edges = server.store.root.getAsJsonObject("query").getAsJsonObject("blogs").getAsJsonObject("items").getAsJsonArray("edges")
        repeat(22) { i -> edges.add(edges[1].deepCopy().asJsonObject.apply { addProperty("id", "x$i") }) }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("bets_enabled" to true, "ad_screens" to "feed"))
        val (list, _) = titles(null, "blogs")
        list.measure(0, 0)
        list.layout(0, 0, 480, 8000)
        assertEquals(1, (0 until list.adapter!!.itemCount).count { list.findViewHolderForAdapterPosition(it) is BettingCarouselViewHolder })
        assertEquals("Ad", views(list).filterIsInstance<NativeAdView>().single().findViewById<TextView>(R.id.headlineId).text)
        assertEquals(1, views(list).count { it.id == R.id.btnRateAppDecline })
        // The feed reports itself as the first commit's blogs feed did; its rate-app row opens the store page.
        assertTrue(YandexMetrica.events.any { "betting_carousel" in it.second && "{\"screen\":\"feed_all\",\"id\":\"blogs\"}" in it.second })
        val activity = shadowOf(list.context as android.app.Activity)
        list.layout(0, 0, 480, 400) // within the window again; drags bring the row
        repeat(20) { if (views(list).none { it.id == R.id.btnRateApp && it.isShown }) touch(list, -300) }
        tap(views(list).single { it.id == R.id.btnRateApp })
        waitFor { activity.peekNextStartedActivity() != null }
        assertEquals("market://details?id=com.example.app", activity.nextStartedActivity.dataString)
        // The tall list showed the feed's end, so its next page came, as inserted rows: an ad fills one of the new ad slots.
        val rows = { (list.adapter as AdsListAdapter).items.orEmpty() }
        waitFor { rows().count { it is BlogPostModel } > 20 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2, rows().count { it is AdListItem && it.nativeAd != null })
        server.shutdown()
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
}

package etalon.sports.ru.services

import ads.AdsListAdapter
import ads.NativeAdLoader
import ads2.AdListItem
import admodel.AdModel
import admodel.AdType
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.base.Navigator
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.startServer
import etalon.sports.ru.team.tap
import etalon.sports.ru.team.views
import etalon.tribuna.com.enums.ObjectType
import model.PostModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.feed.NewsFeedAdapter
import ui.feed.TabPagerAdapter
import java.time.Duration

// Its own sandbox: Ads reads the ad screens from remote config once per process.
@Config(instrumentedPackages = ["ads"])
@RunWith(RobolectricTestRunner::class)
class AdListsTest {

    @After
    fun stop() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun listAdRowsFillOnRetriesWhoseDelayDoubles() {
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra(MainActivity.SCREEN, "devmode")).setup().get()
        val items = mutableListOf<Any>(AdListItem(), "row", AdListItem())
        val adapter = AdsListAdapter().apply { this.items = items }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        val loader = NativeAdLoader(list, "feed", GlobalContext.get().get(), GlobalContext.get().get())
        val filled = { items.count { it is AdListItem && it.nativeAd != null } }

        // The first load fills one row; the retry that start schedules fills the next after 500 ms.
        loader.setAdUnit("feed_unit")
        assertEquals(1, filled())
        loader.start()
        idleFor(499)
        assertEquals(1, filled())
        idleFor(1)
        assertEquals(2, filled())
        // Two inserts before a retry runs: the second one waits twice as long.
        repeat(2) {
            items.addAll(listOf("row", AdListItem()))
            adapter.notifyItemRangeInserted(items.size - 2, 2)
        }
        idleFor(999)
        assertEquals(2, filled())
        idleFor(1)
        assertEquals(3, filled())
    }

    /**
     * With ads on and the feed among remote config's ad_screens, the feed has an ad row at its first news, one before the news
     * at feed_ad_position and then one after every feed_ad_interval news; an ad row shows the native ad that NativeAdLoader loads.
     */
    @Test
    fun theFeedsAdRowsComeAtTheConfiguredPositionAndIntervalAndShowTheirNativeAd() {
        val server = startServer()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ad_screens" to "feed", "feed_ad_position" to 2, "feed_ad_interval" to 2))
        val list = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val rows = (list.adapter as NewsFeedAdapter).items.orEmpty().mapNotNull { if (it is AdListItem) "ad" else (it as? PostModel)?.id }
        assertEquals(listOf("ad", "n1", "ad", "n2", "n3", "ad", "n4"), rows)
        list.measure(0, 0)
        list.layout(0, 0, 480, 4000)
        val ad = views(list).filterIsInstance<NativeAdView>().first()
        assertEquals("Ad", ad.findViewById<TextView>(R.id.headlineId).text)
        // The mixed tab's pages count from 0; its first page, too, has the ad row at its first news.
        val pager = list.rootView.findViewById<ViewPager>(R.id.pagerId).apply { currentItem = 1 }
        val mixed = { (pager.adapter as TabPagerAdapter).getItem(1).view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as NewsFeedAdapter? }
        waitFor { (mixed()?.itemCount ?: 0) > 0 }
        assertEquals(listOf("ad", "n1"), mixed()!!.items.orEmpty().take(2).map { if (it is AdListItem) "ad" else (it as? PostModel)?.id })
        server.shutdown()
    }

    /**
     * The comments screen hosts AdsPresenter: the comment ad at remote config's comment_position, the clickable-image ad on top
     * (after a pause), its image across the row at its proportions; a tap clicks it.
     */
    @Test
    fun commentsShowTheCommentAdAtItsPositionAndTheClickableImageAd() {
        val server = startServer()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ads_enabled" to true, "comment_position" to 1))
        val intent = GlobalContext.get().get<Navigator>().getCommentScreenIntent(ObjectType.BLOGPOST, "b1", "Post")
        val screen = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val list = screen.get().findViewById<RecyclerView>(R.id.list)
        @Suppress("UNCHECKED_CAST")
        val rows = { (list.adapter as ListDelegationAdapter<List<Any>>).items.orEmpty().map { (it as? AdModel)?.type ?: "comment" } }
        waitFor { rows().size == 3 }
        assertEquals(listOf("comment", AdType.COMMENT, "comment"), rows())
        screen.pause().resume()
        waitFor { rows().size == 4 }
        assertEquals(listOf(AdType.CLICKABLE_IMAGE, "comment", AdType.COMMENT, "comment"), rows())
        val image = { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(R.id.imgNews) }
        waitFor { (image()?.height ?: 0) > 0 }
        assertEquals(list.width * 50 / 320, image()!!.height)
        NativeCustomFormatAd.clicked.clear()
        tap(image()!!)
        assertEquals(listOf("Logo"), NativeCustomFormatAd.clicked)
        server.shutdown()
    }
}

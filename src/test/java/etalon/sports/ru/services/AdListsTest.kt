package etalon.sports.ru.services

import ads.AdsListAdapter
import ads.NativeAdLoader
import ads2.AdListItem
import ads2.AdsPresenter
import ads2.AdsView
import admodel.AdModel
import admodel.AdType
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import etalon.sports.ru.MainActivity
import etalon.sports.ru.auth.waitFor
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdListsTest {

    @After
    fun stop() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(MainActivity::class.java,
        Intent(app, MainActivity::class.java).putExtra(MainActivity.SCREEN, "devmode")).setup().get()

    @Test
    fun listAdRowsFillOnRetriesWhoseDelayDoubles() {
        val items = mutableListOf<Any>(AdListItem(), "row", AdListItem())
        val adapter = AdsListAdapter().apply { setItems(items) }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        val loader = NativeAdLoader(list, "feed", GlobalContext.get().get(), GlobalContext.get().get())
        val filled = { items.count { it is AdListItem && it.nativeAd != null } }
        fun wait(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

        loader.setAdUnit("feed_unit")
        loader.start()
        wait(499)
        assertEquals(0, filled())
        wait(1)
        assertEquals(1, filled())
        // Two inserts before a retry runs: the second one waits twice as long.
        repeat(2) {
            items.addAll(listOf("row", "row"))
            adapter.notifyItemRangeInserted(items.size - 2, 2)
        }
        wait(999)
        assertEquals(1, filled())
        wait(1)
        assertEquals(2, filled())
    }

    @Test
    fun commentAdComesAtItsConfiguredPositionWhenAdsAreEnabled() {
        val shown = mutableListOf<Pair<AdType, Int>>()
        val presenter = AdsPresenter(object : AdsView {
            override fun showCommentAd(ad: AdModel, position: Int) {
                shown += ad.type to position
            }
        }, GlobalContext.get().get())
        // The remote config is read off the main thread: wait (up to 10 s) for a row to be shown.
        val resume = {
            presenter.onResume()
            waitFor { shown.isNotEmpty() }
        }

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ads_enabled" to false, "comment_position" to 3))
        resume()
        assertEquals(emptyList<Pair<AdType, Int>>(), shown)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ads_enabled" to true))
        resume()
        assertEquals(listOf(AdType.COMMENT to 3), shown)
    }
}

/*
 * Fills the ad slots of a RecyclerView list with native or banner ads from Google Mobile Ads, and
 * keeps requesting while empty AdListItem slots remain. An AdLoader built for the ad unit feeds
 * loaded ads into a pending queue. Once the loader is idle, queued ads are bound into the first
 * empty slot at or after the middle of the visible range. Requests repeat through a main-thread
 * Handler with a doubling delay, triggered by start() and by the adapter inserting several items
 * at once. A unit must be supplied through setAdUnit or bindAdUnit before any load happens, and
 * stop() cancels scheduled retries and drops the loader.
 */
package ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import etalon.sports.ru.extension.isPositive
import ads2.AdListItem
import ads2.Ads
import ads2.addTargeting
import app.remoteconfig.RemoteConfigRepository
import storage.MainPreferences

/**
 * Requires the RecyclerView to already hold an AdsListAdapter and a LinearLayoutManager; the
 * public methods cast them and throw otherwise.
 */
class NativeAdLoader(
    private val recyclerView: RecyclerView,
    private val screenPlace: String,
    private val remoteConfigRepository: RemoteConfigRepository,
    mainPreferences: MainPreferences
) {
    /**
     * Once this is non-empty, setAdUnit and bindAdUnit ignore any later unit.
     */
    private var adUnit: String? = null
    /**
     * Null after stop(). Callbacks and the observer treat a null loader as busy, so nothing is
     * placed or retried until start() rebuilds it.
     */
    private var adLoader: AdLoader? = null
    private var dataObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Loaded ads waiting for an empty slot; while it is non-empty, requestAds makes no new
     * request.
     */
    private val pendingAds = ArrayList<Any>()

    /**
     * Bound to the main looper, so retries and the requests they make run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val lang by mainPreferences.stringPreference("lang", "fr")

    /**
     * Reset to 500 ms by start() and by every loaded ad, so the backoff only grows across
     * consecutive rounds that return no ad.
     */
    private var retryDelay = 500L

    /**
     * First initiate ads load
     */
    fun setAdUnit(inputAdUnit: String) {
        // Only the first non-empty unit starts a load, and that request goes out at once instead
        // of waiting for start().
        if (adUnit.isNullOrEmpty()) {
            bindAdUnit(inputAdUnit)
            adLoader?.let {
                requestAds(
                    loader = it,
                    adapter = recyclerView.adapter.asAdsAdapter(),
                    layoutManager = recyclerView.layoutManager.asLinearLayoutManager()
                )
            }
        }
    }

    fun start() {
        if (Ads.isAdsEnabled() && !Ads.isAdDisabled()) {
            val layoutManager = recyclerView.layoutManager.asLinearLayoutManager()
            val adapter = recyclerView.adapter.asAdsAdapter()

            retryDelay = 500L
            // Unregistering first keeps repeated start() calls from leaving several observers
            // attached.
            reattachObserver(adapter, layoutManager)
            // stop() nulled the loader, so it is rebuilt here. Without a unit it stays null, and
            // the retry below does nothing.
            adUnit?.let { adUnit ->
                adLoader = buildAdLoader(recyclerView.context, adUnit, adapter, layoutManager)
            }

            // retry load
            if (adapter.itemCount.isPositive()) {
                scheduleRetry(adLoader, adapter, layoutManager)
            }
        }
    }

    fun stop() {
        if (Ads.isAdsEnabled() && !Ads.isAdDisabled()) {
            adLoader = null
            // Passing null removes every queued retry on this handler; the observer stays
            // registered but stays inert while the loader is null.
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Builds the loader without requesting; setAdUnit adds the immediate request.
     */
    fun bindAdUnit(inputAdUnit: String) {
        if (adUnit.isNullOrEmpty()) {
            adUnit = inputAdUnit
            val adapter = recyclerView.adapter.asAdsAdapter()
            val layoutManager = recyclerView.layoutManager.asLinearLayoutManager()

            adLoader = buildAdLoader(recyclerView.context, inputAdUnit, adapter, layoutManager)
        }
    }

    private fun reattachObserver(adapter: AdsListAdapter, layoutManager: LinearLayoutManager) {
        unregisterObserver(adapter)
        dataObserver = createDataObserver(adapter, layoutManager)
        registerObserver(adapter)
    }

    private fun registerObserver(adapter: AdsListAdapter) {
        dataObserver?.let {
            adapter.registerAdapterDataObserver(it)
        }
    }

    private fun unregisterObserver(adapter: AdsListAdapter) {
        dataObserver?.let {
            try {
                // RecyclerView throws if this observer was never registered; the error is only
                // logged so start() can continue.
                adapter.unregisterAdapterDataObserver(it)
            } catch (throwable: Throwable) {
                Log.e("AppErrorNativeAd", Log.getStackTraceString(throwable))
            }
        }
    }

    /**
     * A null adapter or one of another type throws, so the list must be set up before any call.
     */
    private fun RecyclerView.Adapter<*>?.asAdsAdapter(): AdsListAdapter {
        return this as? AdsListAdapter
            ?: throw Exception("Adapter must be extend from AdsListAdapterDelegationAdapter")
    }

    private fun RecyclerView.LayoutManager?.asLinearLayoutManager(): LinearLayoutManager {
        return this as? LinearLayoutManager
            ?: throw Exception("LayoutManager must be extend from LinearLayoutManager")
    }

    private fun buildAdLoader(
        context: Context,
        adUnitId: String,
        adapter: AdsListAdapter,
        layoutManager: LinearLayoutManager
    ): AdLoader {
        // One loader serves both native ads and banner views, and either format goes through the
        // same pending queue.
        return AdLoader.Builder(context, adUnitId)
            .forNativeAd { nativeAd ->
                onNativeAdLoaded(adapter, layoutManager, nativeAd)
            }
            .forAdManagerAdView(
                { adManagerAdView ->
                    onBannerAdLoaded(adapter, layoutManager, adManagerAdView)
                },
                AdSize.BANNER,
                AdSize.LARGE_BANNER,
                AdSize.MEDIUM_RECTANGLE,
                mediumRectangleSize
            )
            .withAdListener(AdLoadListener())
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
    }

    private fun onNativeAdLoaded(adapter: AdsListAdapter, layoutManager: LinearLayoutManager, nativeAd: NativeAd) {
        retryDelay = 500L
        // Passes the current field rather than the loader that fired, so an ad arriving after
        // stop() stays queued until a later requestAds flushes it.
        enqueueAd(adLoader, adapter, layoutManager, nativeAd)
    }

    private fun onBannerAdLoaded(
        adapter: AdsListAdapter,
        layoutManager: LinearLayoutManager,
        adManagerAdView: AdManagerAdView
    ) {
        retryDelay = 500L
        enqueueAd(adLoader, adapter, layoutManager, adManagerAdView)
    }

    private fun createDataObserver(
        adapter: AdsListAdapter,
        layoutManager: LinearLayoutManager
    ): RecyclerView.AdapterDataObserver {
        return object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Inserts of a single item, and inserts made while a load is running, trigger no
                // request.
                if (adLoader?.isLoading == false) {
                    if (itemCount > 1) {
                        scheduleRetry(adLoader, adapter, layoutManager)
                    }
                }
            }
        }
    }

    // Doubles the stored delay each time; the returned delay is capped at one minute
    private fun nextRetryDelay(): Long {
        // Starting from 500, the returned delays are 500, 1000, 2000, 4000, 8000, 16000 and 32000,
        // then 60000 from the eighth call on.
        val delay = retryDelay
        retryDelay = delay * 2
        return minOf(delay, 60000L)
    }

    private fun findInsertPosition(layoutManager: LinearLayoutManager, adapter: AdsListAdapter): Int {
        // Scans a copy so the loop sees a fixed list.
        val items = (adapter.items as? List<Any>)?.toList() ?: emptyList()

        // Example: with rows 4 to 10 visible, mid is 7, and the first AdListItem from 7 onward
        // that holds neither ad is returned; empty slots above mid are never chosen.
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        // Before the list is laid out both are -1, and the scan starts at the top.
        val mid = (start + (end - start) / 2).coerceAtLeast(0)

        val itemCount = items.size
        if (mid > -1 && itemCount > 0) {
            for (i in mid until itemCount) {
                val adItem = items[i]
                if (adItem is AdListItem) {
                    if (adItem.nativeAd == null && adItem.bannerAdView() == null) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    private fun <T> enqueueAd(
        loader: AdLoader?,
        adapter: AdsListAdapter,
        layoutManager: LinearLayoutManager,
        ad: T? = null
    ) {
        // Called with no ad only to flush the queue.
        if (ad != null) {
            pendingAds.add(ad)
        }

        // While the loader is still loading, ads only accumulate, and they are placed once it
        // reports idle.
        if (loader?.isLoading == false) {
            insertPendingAds(adapter, layoutManager)
        }
    }

    private fun insertPendingAds(adapter: AdsListAdapter, layoutManager: LinearLayoutManager) {
        if (pendingAds.isEmpty()) return

        var adInsertPosition = findInsertPosition(layoutManager, adapter)
        // No empty slot from mid onward leaves every ad queued.
        if (adInsertPosition == -1) return

        // Iterates over a copy because placed ads are removed from the queue inside the loop.
        pendingAds.toList().forEach { pendingAd ->
            val adaptedListSize = (adapter.items as? List<Any>)?.size ?: 0
            if (adInsertPosition <= adaptedListSize) {
                adapter.bindAd(pendingAd, adInsertPosition)
                pendingAds.remove(pendingAd)
            }

            // The slot just filled no longer qualifies, so the search moves to the next empty one.
            adInsertPosition = findInsertPosition(layoutManager, adapter)
            if (adInsertPosition == -1) return
        }
    }

    private fun scheduleRetry(loader: AdLoader?, adapter: AdsListAdapter, layoutManager: LinearLayoutManager) {
        loader?.let {
            // Only one retry is outstanding at a time; a new schedule replaces the earlier one.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                requestAds(it, adapter, layoutManager)
            }, nextRetryDelay())
        }
    }

    private fun requestAds(
        loader: AdLoader,
        adapter: AdsListAdapter,
        layoutManager: LinearLayoutManager,
        contentUrl: String = "https://sportsnews.example"
    ) {
        // Example: 5 AdListItem rows, 2 of them holding an ad, give 5 desired and 2 actual, so a
        // load is made if nothing is left pending.
        val desiredAdCount = (adapter.items as? List<Any>)?.count { it is AdListItem } ?: 0
        val actualAdCount = (adapter.items as? List<Any>)?.count {
            it is AdListItem && (it.nativeAd != null || it.bannerAdView() != null)
        } ?: 0

        // Queued ads are placed before deciding whether to load more.
        if (pendingAds.isNotEmpty()) {
            enqueueAd<Any>(loader, adapter, layoutManager) // insert pending ad if available
        }

        if (desiredAdCount > actualAdCount && pendingAds.isEmpty()) {
            // Targeting carries the screen place, the language preference, the remote-config
            // targeting and appearance, and the session depth at request time.
            val request: AdRequest = AdManagerAdRequest.Builder()
                .addCustomTargeting("place_android", screenPlace)
                .addCustomTargeting("lang_android", lang)
                .addTargeting(remoteConfigRepository.getTargeting())
                .addCustomTargeting("version_android", "3.6.0")
                .addCustomTargeting("inread_type", "all")
                .addCustomTargeting("sessionDepth", Ads.getSessionDepth().toString())
                .addCustomTargeting("ads_appearance", remoteConfigRepository.getAdsAppearance().toString())
                .setContentUrl(contentUrl)
                .build()

            loader.loadAd(request)
        }
    }

    class AdLoadListener : AdListener() {
        /**
         * Failures are only logged; no retry is scheduled from here.
         */
        override fun onAdFailedToLoad(error: LoadAdError) {
            Log.e("AppErrorNativeAd", "Ad failed to load with errorCode ${error.code}")
        }
    }

    companion object {
        /**
         * Custom 336x280 size, offered alongside the standard banner sizes.
         */
        private val mediumRectangleSize: AdSize = AdSize(336, 280)
    }
}

/*
 * Keeps process-wide ad state (session count, screen depth, ad count) and builds the banner and
 * interstitial requests from it. initialize must run first, because it sets the collaborators that
 * the lazy remote-config values, the request builders and the lifecycle callbacks read.
 * onScreenVisited moves sessionDepth for each screen, and checkShowInterstitialAd loads and shows
 * an interstitial when that depth equals a configured threshold. After three idle minutes, onStart
 * resets the depth and the ad count.
 */
package ads2

import android.app.Activity
import android.content.Context
import android.util.Log
import app.auth.facebook.Callbacks
import app.remoteconfig.RemoteConfigRepository
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import adpreferences.AdPreferences
import etalon.sports.ru.AppLifecycle
import etalon.sports.ru.extension.safeLet
import push.Analytics
import push.AnalyticsEvent
import push.ScreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import storage.MainPreferences
import aditems.AdItem
import java.lang.ref.WeakReference
import java.util.Date
import java.util.LinkedList
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException

object Ads {
    private lateinit var remoteConfigRepository: RemoteConfigRepository
    private lateinit var analytics: Analytics
    private lateinit var mainPreferences: MainPreferences
    private lateinit var appLifecycle: AppLifecycle

    private lateinit var applicationContext: Context
    /**
     * Set when at least four sessions were counted before this launch. Together with
     * sessionThresholdReached, it stops the stored counter from growing.
     */
    private var adSessionsReached: Boolean = false
    private var sessionThresholdReached: Boolean = false
    private var adsDisabled = false
    /**
     * Depth within the current ad session. onScreenVisited moves it, and every request sends it as
     * sessionDepth targeting.
     */
    private var sessionDepth: Int = 0
    private var depthThreeBlocked: Boolean = false
    /**
     * Counts interstitial impressions and failed loads. While it is zero, onScreenVisited pulls a
     * depth past the first threshold back to that threshold.
     */
    private var adCount: Int = 0
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and later launches.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val langLazy = lazy { mainPreferences.getString("lang", "fr") }
    private val interstitialQueue: LinkedList<InterstitialAd> = LinkedList()
    private val logInScreen = ScreenEvent.LOG_IN.toParams()

    /**
     * Screens that do not advance the depth unless reached as the initial screen. Entries are
     * compared by map equality with the screen parameters.
     */
    private val depthScreens = listOf(
        ScreenEvent.SPLASH.toParams(),
        logInScreen,
        ScreenEvent.POST_EDITOR_CREATE.toParams(),
        ScreenEvent.POST_EDITOR_EDIT.toParamsWith(""),
        ScreenEvent.POPUP.toParamsWith("crash"),
        ScreenEvent.POPUP.toParamsWith("app_update"),
        ScreenEvent.PERSONALIZE_FEED.toParams()
    )
    /**
     * Lazy values are read once, after initialize has set remoteConfigRepository, and reused for
     * the rest of the process.
     */
    private val adUnitLazy = lazy { remoteConfigRepository.getInterstitialAdUnit() }
    /**
     * Parses a comma list of depths, so "3, 7" becomes [3, 7]. An empty string gives no
     * thresholds, and a non-numeric entry makes toInt throw on first access.
     */
    private val depthThresholdsLazy = lazy {
        val thresholdString = remoteConfigRepository.getInterstitialScreens()
        if (thresholdString.isEmpty()) emptyList()
        else thresholdString.split(",").map { it.trim().toInt() }
    }
    /**
     * A screen name is eligible for inline ads only when it appears in this list (see
     * isScreenEligible).
     */
    private val excludedScreensLazy =
        lazy { remoteConfigRepository.getAdScreens().split(",").map { it.trim() }.toList() }

    /**
     * Suspends until the ad loads or fails, after logging the request. On load, it attaches an
     * impression callback that logs and raises adCount, stores the current time as timeout_session
     * and returns the ad. A failure raises adCount and resumes with CancellationException, which a
     * launched coroutine treats as cancellation rather than a crash.
     */
    private suspend fun loadInterstitialAd(
        adUnit: String,
        contentUrl: String = "https://feed.example",
    ): InterstitialAd {
        return suspendCoroutine { continuation ->
            val adRequest = AdManagerAdRequest.Builder()
                .addCustomTargeting("lang_android", getLang())
                .addCustomTargeting("version_android", "3.6.0")
                .addCustomTargeting("inread_type", "all")
                .addTargeting(remoteConfigRepository.getTargeting())
                .addCustomTargeting(
                    "interstitial_screen",
                    remoteConfigRepository.getInterstitialScreens()
                )
                .addCustomTargeting("sessionDepth", sessionDepth.toString())
                .setContentUrl(contentUrl)
                .build()
            analytics.logEvent(
                AnalyticsEvent.AD_INTERSTITIAL.withAction("request"),
                analytics.getDefaultParams() ?: emptyMap()
            )
            InterstitialAd.load(applicationContext, adUnit, adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        ad.fullScreenContentCallback = object :
                            FullScreenContentCallback() {
                            override fun onAdShowedFullScreenContent() {
                                analytics.logEvent(
                                    AnalyticsEvent.AD_INTERSTITIAL.withAction("impression"),
                                    analytics.getDefaultParams() ?: emptyMap()
                                )
                                ++adCount
                            }
                        }
                        mainPreferences.putLong(
                            "timeout_session",
                            Date().time
                        )
                        continuation.resume(ad)
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        ++adCount
                        Log.e("Fullscreen", "Fullscreen failed load")
                        continuation.resumeWithException(CancellationException("Interstitial load failed"))
                    }

                })
        }
    }

    /**
     * Reads the count stored by earlier launches, so the threshold is compared against previous
     * sessions. With an appearance value of 2: stored 0 becomes 1, then 2. Stored 2 enables ads
     * and becomes 3, then 4, and at 4 the counter stops growing.
     */
    private fun updateSessionCount(adPreferences: AdPreferences) {
        var sessionCount = adPreferences.getInt("ad_sessions", 0)
        if (isSessionThresholdReached(sessionCount))
            sessionThresholdReached = true
        if (sessionCount >= 4) adSessionsReached = true
        if (sessionThresholdReached && adSessionsReached) return
        else adPreferences.putInt("ad_sessions", ++sessionCount)
    }

    private fun isSessionThresholdReached(sessionCount: Int): Boolean {
        return sessionCount >= remoteConfigRepository.getAdsAppearance()
    }

    /** The interstitial ad unit, for the lists' ad rows. */
    val adUnitProvider: () -> String = ::getAdUnit

    private fun getAdUnit(): String {
        return adUnitLazy.value
    }

    private fun getLang(): String {
        return langLazy.value
    }

    private fun getExcludedScreens(): List<String> {
        return excludedScreensLazy.value
    }

    private fun getDepthThresholds(): List<Int> {
        return depthThresholdsLazy.value
    }

    fun isAdDisabled(): Boolean = adsDisabled

    /**
     * Ads count as enabled once updateSessionCount reached the session threshold. The user opt-out
     * is checked separately through isAdDisabled.
     */
    fun isAdsEnabled(): Boolean = sessionThresholdReached

    /**
     * getOrNull makes an index past the end count as a free slot, and an empty list never takes an
     * ad.
     */
    private fun canInsertAd(list: List<Any>, index: Int, isScreenEligible: Boolean): Boolean = isScreenEligible && list.size > 0 && list.getOrNull(index) !is AdItem

    private fun isScreenEligible(place: String) = (getExcludedScreens().contains(place)) && sessionThresholdReached && !adsDisabled

    fun setAdCount(ac: Int) {
        adCount = ac
    }

    fun setSessionDepth(sd: Int) {
        sessionDepth = sd
    }

    /**
     * Attaches the listener before loadAd so both outcomes are observed, and the impression event
     * is logged when the banner loads. Targeting carries the place, language, remote-config pairs,
     * ads appearance and depth.
     */
    fun loadBannerAd(
        bannerAdView: AdManagerAdView,
        placeName: String,
        contentUrl: String = "https://feed.example"
    ) {
        bannerAdView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.e("AppError", "Banner ad failed with ${error.code} code")
            }

            override fun onAdLoaded() {
                analytics.logEvent(
                    AnalyticsEvent.AD_BANNER.withAction("impression"),
                    analytics.getDefaultParams() ?: emptyMap()
                )
            }
        }
        analytics.logEvent(
            AnalyticsEvent.AD_BANNER.withAction("request"),
            analytics.getDefaultParams() ?: emptyMap()
        )
        val adRequest =
            AdManagerAdRequest.Builder()
                .addCustomTargeting("place_android", placeName)
                .addCustomTargeting("lang_android", getLang())
                .addTargeting(remoteConfigRepository.getTargeting())
                .addCustomTargeting("version_android", "3.6.0")
                .addCustomTargeting("inread_type", "all")
                .addCustomTargeting(
                    "ads_appearance",
                    remoteConfigRepository.getAdsAppearance().toString()
                )
                .addCustomTargeting("sessionDepth", sessionDepth.toString())
                .setContentUrl(contentUrl)
                .build()
        bannerAdView.loadAd(adRequest)
    }

    /**
     * Returns an empty string instead of throwing when initialize has not run yet.
     */
    fun getFeedBannerAdUnit(): String {
        return if (::applicationContext.isInitialized)
            applicationContext.getString(R.string.banner_feed_android)
        else ""
    }

    fun getAdCount(): Int = adCount

    fun getSessionDepth(): Int = sessionDepth

    fun getPersonalizeFeedBannerAdUnit(): String {
        return if (::applicationContext.isInitialized)
            applicationContext.getString(R.string.banner_personalize_feed)
        else ""
    }


    fun getPostBannerAdUnit(): String {
        return if (::applicationContext.isInitialized)
            applicationContext.getString(R.string.banner_post)
        else ""
    }

    fun getFullscreenAdUnit(): String {
        return if (::applicationContext.isInitialized)
            applicationContext.getString(R.string.fullscreen_fr)
        else ""
    }

    /**
     * Returns the updated depth, and only the first matching branch applies. While
     * depthThreeBlocked is false, depth 3 moves to 4 on any screen. With thresholds [5, 10], depth
     * 6 and no ads counted, the depth drops back to 5. A screen outside depthScreens adds one, and
     * a listed screen adds one only as the initial screen.
     */
    fun onScreenVisited(
        screen: Map<String, Any>,
        initialScreen: Boolean
    ): Int {
        if (sessionDepth == 3 && !depthThreeBlocked) {
            sessionDepth++ //to have 4 after the plus:)
        } else if (getDepthThresholds().isNotEmpty() && sessionDepth >= getDepthThresholds()
                .first() && adCount == 0
        ) {
            sessionDepth = getDepthThresholds().first()
        } else if (!depthScreens.contains(screen)) {
            sessionDepth++
        } else if (initialScreen && depthScreens.contains(
                screen
            )
        ) sessionDepth++
        return sessionDepth
    }

    /**
     * Two gates apply. canInsertAd checks the screen list, the session flags and that the slot
     * holds no ad, then insertAdItem rechecks the flags and the position. With five rows and
     * position 5, getOrNull gives null and the ad is appended.
     */
    fun insertAdIntoResults(
        result: MutableList<Any>,
        screenName: String,
        position: Int = 0,
        contentUrl: String = "https://feed.example"
    ) {
        if (position == -1) return //prevents result.add(-1, Ad)
        if (canInsertAd(
                result,
                position,
                isScreenEligible(screenName)
            )
        ) result.insertAdItem(
            position,
            contentUrl
        )
    }

    /**
     * Only an exact match between sessionDepth and a threshold triggers a load, and each call
     * starts a fresh load on the main thread. The weak reference lets the activity be collected
     * while the load waits.
     */
    fun checkShowInterstitialAd(activityReference: WeakReference<Activity>) {

        if (getDepthThresholds().contains(sessionDepth)) {
            scope.launch(Dispatchers.Main) {
                safeLet(loadInterstitialAd(getAdUnit()), activityReference.get()) { adInterstitial, activity: Activity ->
                    adInterstitial.show(activity)
                }
            }
        }
    }

    /**
     * The collaborators are assigned before updateSessionCount, which reads
     * remoteConfigRepository, and before any lazy value is touched.
     */
    fun initialize(
        context: Context,
        lifecycle: AppLifecycle,
        analytics: Analytics,
        adPreferences: AdPreferences,
        mainPreferences: MainPreferences,
        remoteConfigRepository: RemoteConfigRepository
    ) {
        this.applicationContext = context
        this.appLifecycle = lifecycle
        this.mainPreferences = mainPreferences
        this.analytics = analytics
        this.remoteConfigRepository = remoteConfigRepository
        updateSessionCount(adPreferences)
        adsDisabled = mainPreferences.getBoolean("is_ad_disabled", false)
        appLifecycle.addCallbacks(object: Callbacks {
            override fun onStart() {
                // The session is expired when 180000 ms (three minutes) have passed since the
                // stored timestamp, which is written on stop and on interstitial load. A missing
                // value counts from 0, so it reads as expired.
                val sessionExpired = Date().time >= this@Ads.mainPreferences.getLong("timeout_session", 0L) + 180000L
                // Only a session past depth 1 is reset, and only while interstitialQueue is empty.
                if (sessionExpired && getSessionDepth() > 1 && interstitialQueue.isEmpty()) {
                    setSessionDepth(0)
                    setAdCount(0)
                }
            }

            // Stores the stop time that the next onStart compares against.
            override fun onStop() {
                mainPreferences.putLong(
                    "timeout_session",
                    Date().time
                )
            }
        })
    }



}

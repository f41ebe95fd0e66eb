package push

import ads2.Ads
import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The app's analytics facade: screens and events go to the tracker with the push settings as
 * properties.
 */
class Analytics(private val tracker: tracking.Analytics, private val pushSettings: PushSettings) {

    fun getDefaultParams(): Map<String, Any>? = pushSettings.buildAnalyticsParams().nonNull()

    fun logEvent(event: Map<String, Any?>, screen: Map<String, Any>) {
        tracker.reportEvent(event.nonNull(), screen, getDefaultParams().orEmpty())
    }

    fun logScreen(screen: Map<String, Any>, activity: Activity?) {
        tracker.reportScreen(screen, getDefaultParams().orEmpty())
        // A screen that an activity shows deepens the ad session; an interstitial may follow.
        activity?.let {
            Ads.onScreenVisited(screen, false)
            Ads.checkShowInterstitialAd(WeakReference(it))
        }
    }

    fun track(event: Map<String, Any?>, screen: Map<String, Any>) = logEvent(event, screen)

    /** Hands the user's properties (the push settings' params) to the tracker, after a sign-in or user update. */
    fun logUserSaved() {
        tracker.setUserProperties(getDefaultParams().orEmpty())
    }

    fun trackSignIn() = logUserSaved()

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.nonNull() = filterValues { it != null } as Map<String, Any>
}

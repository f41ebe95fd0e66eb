package push

import android.app.Activity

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
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.nonNull() = filterValues { it != null } as Map<String, Any>
}

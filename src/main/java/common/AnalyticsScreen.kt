package common

import android.content.Intent

/**
 * A screen that reports itself and its events to analytics.
 */
interface AnalyticsScreen {
    fun getAnalyticsParams(): Map<String, Any> = emptyMap()
    fun sendEvent(event: Map<String, Any?>)
    fun sendEventSafe(event: Map<String, Any?>)
    fun startScreen(intent: Intent)
}

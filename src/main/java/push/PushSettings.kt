/*
 * Collects push-notification preferences and device notification state into one map of analytics
 * parameters. Most values come from delegated MainPreferences properties with defaults. The
 * notification manager is asked for global enablement and per-channel importance each time
 * buildAnalyticsParams runs, through the channelImportance getter. The session start is fixed
 * once, when the instance is constructed.
 */
package push

import android.app.NotificationManager.IMPORTANCE_DEFAULT
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.app.NotificationManager.IMPORTANCE_LOW
import android.app.NotificationManager.IMPORTANCE_MAX
import android.app.NotificationManager.IMPORTANCE_MIN
import android.app.NotificationManager.IMPORTANCE_NONE
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import etalon.sports.ru.extension.appStoreName
import etalon.sports.ru.extension.toFlag
import storage.MainPreferences
import java.util.Date
import java.util.concurrent.TimeUnit

class PushSettings(
  private val applicationContext: Context,
  private val mainPreferences: MainPreferences
) {
  private val userId: String by mainPreferences.stringPreference("user_id", "")
  private val token: String by mainPreferences.stringPreference("push_token", "")
  private val deviceId: String by mainPreferences.stringPreference("device_id", "")
  private val lang: String by mainPreferences.stringPreference("lang", "fr")

  private val isBreakingNews: Boolean by mainPreferences.booleanPreference("breaking_news", true)
  private val isChatNotification: Boolean by mainPreferences.booleanPreference("chat_notification", true)
  private val isKickoff: Boolean by mainPreferences.booleanPreference("kickoff", true)
  private val isGoals: Boolean by mainPreferences.booleanPreference("goals", true)
  private val isCards: Boolean by mainPreferences.booleanPreference("cards", false)
  private val isResults: Boolean by mainPreferences.booleanPreference("results", true)
  private val isNightMode: Boolean by mainPreferences.booleanPreference("night_mode", false)
  private val timeFirstSession: Long by mainPreferences.longPreference("time_of_first_session", 0L)
  /**
   * Read from preferences only on first access and then kept for the life of this instance, so
   * later changes to the stored value are not reflected here.
   */
  private val contentFeed: String by lazy {
    mainPreferences.getString("abc_fun_content_feed", "off")
  }
  /**
   * Captured when the instance is built, not on each call, so days_in_app measures up to this
   * object's creation time.
   */
  private val startTime = Date().time

  private val notificationManager: NotificationManagerCompat by lazy {
    NotificationManagerCompat.from(applicationContext)
  }

  fun buildAnalyticsParams(): Map<String, Any?> {
    val result = hashMapOf<String, Any?>()
    result["app_store"] = applicationContext.appStoreName()


    // Zero is the default for a missing first-session time, and then the key is omitted. toDays
    // truncates, so a gap of 36 hours gives 1.
    if (timeFirstSession > 0) {
      result["days_in_app"] = TimeUnit.MILLISECONDS.toDays(startTime - timeFirstSession)
    }
    // An empty string is the default for device id, token and user id, and each of those keys is
    // left out rather than sent empty.
    if (deviceId.isNotEmpty()) {
      result["device_id"] = deviceId
    }
    result["locale"] = lang
    // The push entry is a nested map, and its channels value is rebuilt from the notification
    // manager on every call.
    result["push"] = mapOf(
        "is_enable" to notificationManager.areNotificationsEnabled().toFlag(),
        "channels" to channelImportance,
        "breaking_news" to isBreakingNews.toFlag(),
        "chat" to isChatNotification.toFlag(),
        "kickoff" to isKickoff.toFlag(),
        "goals" to isGoals.toFlag(),
        "cards" to isCards.toFlag(),
        "results" to isResults.toFlag(),
        "night_mode" to isNightMode.toFlag()
    )


    if (token.isNotEmpty()) {
      result["push_token"] = token
    }
    if (userId.isNotEmpty()) {
      result["user_id"] = userId
    }
    // The content feed flag is only reported when the application id contains "chelsea"
    if("example.app".lowercase().contains("chelsea")) {
      result["abc_fun_content_feed"] = contentFeed
    }




    return result
  }

  private val channelImportance: Map<String, String>
    get() {
      val data = mutableMapOf<String, String>()
      // Notification channels exist only from API 26 (O), so on older devices the map stays empty.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        for (channel in notificationManager.notificationChannels) {
          val channelName = channel.name.toString()
          val channelImportance = channel.importance
          // Channels are keyed by display name, so two channels with the same name leave only the
          // last one seen. Any importance outside the six listed constants is reported as
          // unspecified.
          data[channelName] = when (channelImportance) {
            IMPORTANCE_NONE -> "importance_none"
            IMPORTANCE_MIN -> "importance_min"
            IMPORTANCE_LOW -> "importance_low"
            IMPORTANCE_DEFAULT -> "importance_default"
            IMPORTANCE_HIGH -> "importance_high"
            IMPORTANCE_MAX -> "importance_max"
            else -> "importance_unspecified"
          }
        }
      }
      return data
    }

  companion object

}

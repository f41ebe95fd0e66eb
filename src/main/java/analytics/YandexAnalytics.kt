/*
 * Reports app analytics to Yandex AppMetrica. Screens and events are turned into JSON with Gson
 * and sent under the fixed event names "Screen" and "Event". User properties are turned into a
 * user profile instead. Building an instance turns on automatic activity tracking for the given
 * Application.
 */
package analytics

import android.app.Application
import android.util.Log
import com.google.gson.Gson
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile
import etalon.sports.ru.extension.logError
import tracking.Analytics

class YandexAnalytics constructor(
    app: Application,
    private val gson: Gson
) : Analytics {

    init {
        // This runs once per instance, so every construction asks the SDK to track activities of
        // the app.
        YandexMetrica.enableActivityAutoTracking(app)
    }

    override fun reportScreen(screen: Map<String, Any>, properties: Map<String, Any>) {
        // The screen and property maps are nested, not merged. For example, screen {"name":"feed"}
        // with no properties becomes {"screen_name":{"name":"feed"},"properties":{}}.
        val data = mapOf("screen_name" to screen, "properties" to properties)
        // Serialization or SDK failures are caught and logged, so a failed report never propagates
        // to the caller.
        try {
            val executeData = gson.toJson(data)
            Log.d("AppAnalytics", "Yandex Analytics. Screen $executeData")
            YandexMetrica.reportEvent("Screen", executeData)
        } catch (e: Exception) {
            e.logError()
        }
    }

    /**
     * The whole map is gathered into one profile builder and reported once after the loop, even
     * when the map is empty.
     */
    override fun setUserProperties(properties: Map<String, Any>) {
        Log.d("AppAnalytics", "Yandex Analytics. Property value: $properties")
        val userProfile = UserProfile.newBuilder()
        properties.forEach {
            val propertyValue = it.value
            val key = it.key
            // "user_id" sets the profile ID instead of becoming an attribute.
            if (key == "user_id") {
                YandexMetrica.setUserProfileID(propertyValue.toString())
            } else {
                // A map value is flattened one level. Entries with String keys become separate
                // attributes, and entries with any other key type are dropped.
                if (propertyValue is Map<*, *>) {
                    //value is map
                    propertyValue.forEach {
                        val keyAny = it.key
                        if (keyAny is String) {
                            val value = it.value
                            // This is the builder's own apply taking an attribute update, not
                            // Kotlin's scope function; nested values are stored through toString.
                            userProfile.apply(
                                Attribute.customString(keyAny).withValue(
                                    value.toString()
                                )
                            )
                        }
                    }
                } else {
                    userProfile.apply(
                        Attribute.customString(key).withValue(propertyValue.toString())
                    )
                }
            }
        }
        YandexMetrica.reportUserProfile(
            userProfile.build()
        )
    }

    /**
     * Event entries are copied at top level, then "screen_name" and "properties" are written over
     * any same-named keys. For example, {"action":"tap"} becomes
     * {"action":"tap","screen_name":{...},"properties":{...}}.
     */
    override fun reportEvent(event: Map<String, Any>, screen: Map<String, Any>, properties: Map<String, Any>) {
        val data = mutableMapOf<String, Any>()
        data.putAll(event)
        data["screen_name"] = screen
        data["properties"] = properties
        try {
            val executeData = gson.toJson(data)
            Log.d("AppAnalytics", "Yandex Analytics. Event $executeData")
            YandexMetrica.reportEvent("Event", executeData)
        } catch (e: Exception) {
            e.logError()
        }
    }
}

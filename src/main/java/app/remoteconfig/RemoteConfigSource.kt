/*
 * Reads typed app settings from a string-by-key store. Every getter goes through getString, so an
 * implementation supplies only that one lookup. Numeric keys read as 0 and flags as false when
 * their text doesn't parse, and ads_targeting parses as a JSON object. ReleaseRemoteConfigSource
 * reads Firebase Remote Config directly, while DebugRemoteConfigSource lets a value saved in its
 * preferences file override Firebase key by key.
 */
package app.remoteconfig

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject
import strings.StringIds
import targeting.TargetingValue

/** Remote config values by key; the getters read the keys the app's config has. */
interface RemoteConfigSource {
    /**
     * The one lookup that each getter builds on; the parsing getters below treat its text as the
     * raw value.
     */
    fun getString(key: String): String

    /**
     * Text that isn't a whole number, blank text included, gives 0; e.g. "5" gives 5 but "5.0"
     * gives 0.
     */
    private fun getInt(key: String) = getString(key).toIntOrNull() ?: 0

    fun getHomeConfig() = getString("home_config")
    fun getAdsConfig() = getString("ads_config")
    fun getSessionThreshold() = getInt("session_threshold")
    fun getAppPromoJson() = getString("app_promo")
    fun getBannerConfig() = getString("banner_config")
    fun getFeedConfig() = getString("feed_config")
    fun getMatchConfig() = getString("match_config")
    fun getNewsConfig() = getString("news_config")
    fun getFeedAdPosition() = getInt("feed_ad_position")
    fun getFeedAdInterval() = getInt("feed_ad_interval")
    fun getPollConfig() = getString("poll_config")
    fun getRatingConfig() = getString("rating_config")
    /**
     * Only text equal to "true", ignoring case, gives true; any other text gives false.
     */
    fun isRatingEnabled() = getString("rating_enabled").toBoolean()
    fun getSubscriptionConfig() = getString("subscription_config")
    fun getSupportConfig() = getString("support_config")
    fun getTeamsConfig() = getString("teams_config")
    /**
     * A value that isn't a whole number fitting in a Long reads as 0L, as in getCacheVersion.
     */
    fun getVersionCode() = getString("version_code").toLongOrNull() ?: 0L
    fun getMode() = getString("mode")
    fun getVariant() = getString("variant")

    /** The "ads_targeting" JSON object, key to value. */
    fun getTargeting(): Map<String, TargetingValue> {
        // Blank text parses as an empty object, so an unset key gives an empty map; text that
        // isn't a JSON object makes JSONObject throw JSONException.
        val json = JSONObject(getString("ads_targeting").ifEmpty { "{}" })
        // Each value is kept as text: e.g. {"pos":3} maps pos to TargetingValue("3"), and a nested
        // object or array becomes its JSON text.
        return json.keys().asSequence().associateWith { TargetingValue(json.get(it).toString()) }
    }
    fun getAdsAppearance() = getInt("ads_appearance")
    fun getInterstitialAdUnit() = getString("interstitial_ad_unit")
    fun getInterstitialScreens() = getString("interstitial_screens")
    fun getAdScreens() = getString("ad_screens")
    fun isAdsEnabled() = getString("ads_enabled").toBoolean()
    fun isBetsEnabled() = getString("bets_enabled").toBoolean()
    fun getCommentPosition() = getInt("comment_position")
    fun getCommentAdUnit() = getString("comment_ad_unit")
    fun getDugoutAdVideo() = getString("dugout_ad_video")
    fun getTitle() = getString("feed_title")
    fun getAdSlotName() = getString("feed_ad_slot")
    fun getCacheVersion() = getString("cache_version").toLongOrNull() ?: 0L
}

/** The values that Firebase Remote Config holds. */
class ReleaseRemoteConfigSource : RemoteConfigSource {
    /**
     * Asks the shared FirebaseRemoteConfig instance on every call, so the values follow whatever
     * it last activated.
     */
    override fun getString(key: String) = FirebaseRemoteConfig.getInstance().getString(key)
}

/** The values set on the dev-mode screen (the debug preferences), else those of Firebase Remote Config. */
class DebugRemoteConfigSource(context: Context) : RemoteConfigSource {
    private val debugPreferences =
        context.getSharedPreferences(context.getString(StringIds.debugPreferences), Context.MODE_PRIVATE)

    /**
     * A key saved in the debug preferences wins, even as an empty string; only a key absent there
     * falls back to Firebase.
     */
    override fun getString(key: String) =
        debugPreferences.getString(key, null) ?: FirebaseRemoteConfig.getInstance().getString(key)
}

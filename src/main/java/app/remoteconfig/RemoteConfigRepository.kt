/*
 * Declares the remote config values the app reads: mostly raw strings for callers to parse, plus
 * flags, numbers, targeting values and the full set of Firebase Remote Config values.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import targeting.TargetingValue

interface RemoteConfigRepository {
    fun getHomeConfig(): String
    fun getAdsConfig(): String
    fun isWithinSessionLimit(): Boolean
    fun getAppPromoJson(): String
    fun getBannerConfig(): String
    fun getFeedConfig(): String
    /** The blog lists' config: the feed's. */
    fun getConfigValue(): String = getFeedConfig()
    fun getMatchConfig(): String
    fun getNewsConfig(): String
    fun getFeedAdPosition(): Int
    fun getFeedAdInterval(): Int
    fun getPollConfig(): String
    fun getRatingConfig(): String
    fun isRatingEnabled(): Boolean
    fun getSubscriptionConfig(): String
    fun getSupportConfig(): String
    /**
     * Two flags returned together; the pair alone does not say which is which.
     */
    fun getFeatureFlags(): Pair<Boolean, Boolean>
    fun getTeamsConfig(): String
    fun hasAppPromo(): Boolean
    /**
     * Every value under its key, as Firebase Remote Config values.
     */
    fun getAllValues(): Map<String, FirebaseRemoteConfigValue>
    fun isVersionSupported(): Boolean
    /**
     * A suspending call, so it must run inside a coroutine; block is the callback the caller
     * passes in.
     */
    suspend fun fetchAndActivate(block: () -> Unit)
    fun isNewMode(): Boolean
    fun getVariant(): String

    /**
     * Targeting values, each under its key.
     */
    fun getTargeting(): Map<String, TargetingValue>
    fun getAdsAppearance(): Int
    fun getInterstitialAdUnit(): String
    fun getInterstitialScreens(): String
    fun getAdScreens(): String
    fun isAdsEnabled(): Boolean
    fun isBetsEnabled(): Boolean
    fun getCommentPosition(): Int
    fun getCommentAdUnit(): String
    fun getDugoutAdVideo(): String

    // The feed's settings.
    fun getTitle(): String
    fun getAdSlotName(): String
    val cacheVersion: Long
}

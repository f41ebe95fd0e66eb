/*
 * Answers remote configuration queries by delegating most calls to a single RemoteConfigSource,
 * chosen on first use from a debug preference: a release source normally, or a debug source built
 * with the app context when the flag is set. A few methods add logic on top: the ad position is
 * made zero-based, the session threshold is checked against a stored session counter, and feature
 * flags are derived from the variant. fetchAndActivate suspends until the Firebase fetch settles,
 * then runs the caller's block.
 */
package app.remoteconfig

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import etalon.sports.ru.extension.logError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import android.content.Context
import storage.MainPreferences

class RemoteConfigRepositoryImpl(
    mainPreferences: MainPreferences,
    applicationContext: Context
) : RemoteConfigRepository {

    private val preferences = mainPreferences
    private val appContext = applicationContext

    /**
     * Read once per instance, so changing the preference later only takes effect in a new
     * repository.
     */
    private val isDebugEnabled: Boolean by lazy { preferences.getBoolean("debug_remote_config", false) }
    /**
     * Fixed after first access; every delegating method below goes to this one source.
     */
    private val remoteConfigSource: RemoteConfigSource by lazy { if (!isDebugEnabled) ReleaseRemoteConfigSource() else DebugRemoteConfigSource(appContext) }
    /**
     * Cached on first read, so sessions counted afterwards are not seen by this instance.
     */
    private val sessionCount: Int by lazy { preferences.getInt("count_sessions", 0) }

    private val configSource get() = remoteConfigSource
    override fun getHomeConfig() = configSource.getHomeConfig()
    override fun getAdsConfig() = configSource.getAdsConfig()
    /**
     * True only when the threshold is at least 1 and no more than the session count: threshold 3
     * with 5 sessions gives true, threshold 0 always gives false.
     */
    override fun isWithinSessionLimit() = configSource.getSessionThreshold() in 1..sessionCount
    override fun getAppPromoJson() = configSource.getAppPromoJson()
    override fun getBannerConfig() = configSource.getBannerConfig()
    override fun getFeedConfig() = configSource.getFeedConfig()
    override fun getMatchConfig() = configSource.getMatchConfig()
    override fun getNewsConfig() = configSource.getNewsConfig()
    // The source value is one-based
    override fun getFeedAdPosition() = configSource.getFeedAdPosition() - 1
    override fun getFeedAdInterval() = configSource.getFeedAdInterval()
    override fun getPollConfig() = configSource.getPollConfig()
    override fun getRatingConfig() = configSource.getRatingConfig()
    override fun isRatingEnabled() = configSource.isRatingEnabled()
    override fun getSubscriptionConfig() = configSource.getSubscriptionConfig()
    override fun getSupportConfig() = configSource.getSupportConfig()
    /**
     * The first value is true only for the "fun" variant and the second only for "mixed"; any
     * other variant gives two falses.
     */
    override fun getFeatureFlags(): Pair<Boolean, Boolean> = when (getVariant()) {
        "fun" -> Pair(true, false)
        "mixed" -> Pair(false, true)
        else -> Pair(false, false)
    }

    override fun getTeamsConfig() = configSource.getTeamsConfig()
    /**
     * Empty JSON or JSON holding an empty bundleId, such as {"bundleId":""}, counts as no promo.
     */
    override fun hasAppPromo() = getAppPromoJson().isNotEmpty() && !getAppPromoJson().contains("bundleId\":\"\"")

    override fun getAllValues(): Map<String, FirebaseRemoteConfigValue> {
        // Reads the Firebase singleton directly, so the debug source does not affect these values.
        return FirebaseRemoteConfig.getInstance().all
    }

    override fun isVersionSupported(): Boolean {
        return configSource.getVersionCode() >= 559L
    }

    // Resumes on completion, cancellation and failure alike; failures are only logged
    override suspend fun fetchAndActivate(block: () -> Unit) {
        // The complete listener fires for success, failure and cancellation too, so the isActive
        // checks stop a second resume on an already resumed continuation.
        suspendCancellableCoroutine<Unit> { continuation ->
            FirebaseRemoteConfig.getInstance()
                .fetchAndActivate()
                .addOnCompleteListener(RemoteFetchCompleteListener(continuation))
                .addOnCanceledListener(RemoteFetchCanceledListener(continuation))
                .addOnFailureListener(RemoteFetchFailureListener(continuation))
        }
        // Reached only after a resume; if the calling coroutine is cancelled first, the block is
        // skipped.
        block()
    }

    private class RemoteFetchCompleteListener<TResult>(
        private val continuation: CancellableContinuation<Unit>
    ) : OnCompleteListener<TResult> {
        override fun onComplete(task: Task<TResult>) {
            if (continuation.isActive) continuation.resume(Unit)
        }
    }

    private class RemoteFetchCanceledListener(
        private val continuation: CancellableContinuation<Unit>
    ) : OnCanceledListener {
        override fun onCanceled() {
            if (continuation.isActive) continuation.resume(Unit)
        }
    }

    private class RemoteFetchFailureListener(
        private val continuation: CancellableContinuation<Unit>
    ) : OnFailureListener {
        override fun onFailure(e: Exception) {
            logError(e)
            if (continuation.isActive) continuation.resume(Unit)
        }
    }

    /**
     * Requires an exact match with "new"; any other mode string gives false.
     */
    override fun isNewMode() = configSource.getMode() == "new"

    // The variant only applies to the chelsea build
    override fun getVariant(): String {
        return if ("org.example.psg".contains("chelsea")) configSource.getVariant() else "off"
    }

    override fun getTargeting() = configSource.getTargeting()
    override fun getAdsAppearance() = configSource.getAdsAppearance()
    override fun getInterstitialAdUnit() = configSource.getInterstitialAdUnit()
    override fun getInterstitialScreens() = configSource.getInterstitialScreens()
    override fun getAdScreens() = configSource.getAdScreens()
    override fun isAdsEnabled() = configSource.isAdsEnabled()
    override fun isBetsEnabled() = configSource.isBetsEnabled()
    override fun getCommentPosition() = configSource.getCommentPosition()
    override fun getCommentAdUnit() = configSource.getCommentAdUnit()
    override fun getDugoutAdVideo() = configSource.getDugoutAdVideo()
    override fun getTitle() = configSource.getTitle()
    override fun getAdSlotName() = configSource.getAdSlotName()
    override val cacheVersion get() = configSource.getCacheVersion()

    companion object
}

/*
 * Loads Google Ad Manager custom-format native ads and delivers each result as an RxJava Single of
 * an optional AdModel. Each subscription checks remote config, builds a targeted request and
 * starts an AdLoader. The loaded ad is cached in nativeAds by its format id and then mapped with a
 * callback that turns analytics actions into clicks or impressions. Disabled ads and load failures
 * both succeed with an empty optional, so this code never calls onError, and it skips emission
 * once the emitter is disposed.
 */
package ads2

import android.content.Context
import analytics.AnalyticsAction
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import io.reactivex.SingleEmitter
import adpreferences.AdPreferences
import app.remoteconfig.RemoteConfigRepository
import storage.MainPreferences
import admodel.AdModel
import admodel.AdType
import mapper.AdMapper
import optional.AdOptional
import java.util.HashMap
import io.reactivex.Single

class NativeAdLoader(
    private val applicationContext: Context,
    private val adMapper: AdMapper,
    private val adsPreferences: AdPreferences,
    private val remoteConfigRepository: RemoteConfigRepository,
    mainPreferences: MainPreferences
) {
    private val lang: String by mainPreferences.stringPreference("lang", "fr")

    /**
     * Keyed by custom format id; a later load for the same id replaces the earlier ad.
     */
    private var nativeAds = HashMap<String, NativeCustomFormatAd>()

    fun getChatMessageAdUnit() = applicationContext.getString(AdStrings.ad_custom_chat_message_unit_ad)

    fun getCustomClickableImageUnit() = applicationContext.getString(AdStrings.ad_custom_clickable_image)

    fun getDailyBonusAdUnit() = applicationContext.getString(AdStrings.ad_custom_daily_bonus)

    /**
     * Single.create is cold, so every subscription starts its own ad load.
     */
    fun createAdSingle(adUnit: String, customId: String, adType: AdType): Single<AdOptional<AdModel>> =
        Single.create { emitter ->
            subscribeAdLoader(adUnit, customId, adType, emitter)
        }


    private fun subscribeAdLoader(
        adUnit: String,
        customId: String,
        adType: AdType,
        emitter: SingleEmitter<AdOptional<AdModel>>
    ) {
        // With ads off, emit an empty optional right away without building a request.
        if (!isAdsEnabled()) {
            if (emitter.isDisposed) return

            emitter.onSuccess(AdOptional.empty())
            return
        }

        val adManagerAdRequest = AdManagerAdRequest.Builder().apply {
            addCustomTargeting("lang_android", lang)
            addCustomTargeting("version_android", "3.6.0")
            addCustomTargeting("inread_type", "all")
        }.addTargeting(remoteConfigRepository.getTargeting())
                .addCustomTargeting("ads_appearance", remoteConfigRepository.getAdsAppearance().toString())
                .addCustomTargeting("sessionDepth", Ads.getSessionDepth().toString())
                .build()

        // The second lambda is the SDK's custom click listener and is left empty; clicks are
        // driven through AdActionPerformer instead.
        AdLoader.Builder(applicationContext, adUnit).forCustomFormatAd(
            customId,
            { onCustomFormatAdLoaded(customId, emitter, adType, it) },
            { _, _ -> }
        ).withAdListener(LoadCallbackListener(emitter)).build().loadAd(adManagerAdRequest)
    }

    private fun onCustomFormatAdLoaded(
        customId: String,
        emitter: SingleEmitter<AdOptional<AdModel>>,
        adType: AdType,
        ad: NativeCustomFormatAd
    ) {
        // Cached before the disposed check, and mapAd reads the ad back from this map, so this
        // write must happen first.
        nativeAds[customId] = ad

        if (emitter.isDisposed) return

        emitter.onSuccess(AdOptional.of(mapAd(customId, adType)))
    }

    private fun isAdsEnabled(): Boolean = remoteConfigRepository.isAdsEnabled()

    private fun mapAd(customId: String, adType: AdType): AdModel =
        adMapper.map(nativeAds[customId], adType, AdActionPerformer::performAction)

    private class LoadCallbackListener(private val emitter: SingleEmitter<AdOptional<AdModel>>) : AdListener() {
        // A failed load ends the Single with an empty optional rather than an error.
        override fun onAdFailedToLoad(error: LoadAdError) {
            if (emitter.isDisposed) return

            emitter.onSuccess(AdOptional.empty())
        }
    }

    private object AdActionPerformer {
        fun performAction(action: AnalyticsAction, nativeCustomFormatAd: NativeCustomFormatAd) {
            // Any action other than CLICK records an impression, not only impression actions.
            if (action == AnalyticsAction.CLICK) {
                nativeCustomFormatAd.performClick("Logo")
            } else {
                nativeCustomFormatAd.recordImpression()
            }
        }
    }
}

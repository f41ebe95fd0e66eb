// Stand-in for Google Mobile Ads (new API), which the registry doesn't serve: the ad network is not
// rebuilt; a load delivers a plain ad so that the project's ad code runs.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class LoadAdError(val code: Int, val message: String)

open class AdRequest

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        @JvmField val LARGE_BANNER = AdSize(320, 100)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)
    }
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
}

class AdLoader private constructor(private val builder: Builder) {
    var isLoading = false
        private set

    // The ad comes at once; as after a finished load of one ad, the callbacks see isLoading false.
    fun loadAd(request: AdRequest) {
        val b = builder
        b.customFormat?.let { (id, listener) -> listener.onCustomFormatAdLoaded(NativeCustomFormatAd(id)) }
            ?: b.nativeListener?.onNativeAdLoaded(NativeAd())
            ?: b.bannerListener?.onAdManagerAdViewLoaded(AdManagerAdView(b.context))
        b.adListener?.onAdLoaded()
    }

    class Builder(internal val context: Context, internal val adUnitId: String) {
        internal var customFormat: Pair<String, NativeCustomFormatAd.OnCustomFormatAdLoadedListener>? = null
        internal var nativeListener: NativeAd.OnNativeAdLoadedListener? = null
        internal var bannerListener: com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener? = null
        internal var adListener: AdListener? = null

        /**
         * This stub drops the click listener, so a click on a custom-format ad never reaches it,
         * unlike the real SDK.
         */
        fun forCustomFormatAd(
            customFormatId: String,
            listener: NativeCustomFormatAd.OnCustomFormatAdLoadedListener,
            clickListener: NativeCustomFormatAd.OnCustomClickListener?
        ) = apply { customFormat = customFormatId to listener }

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeListener = listener }

        fun forAdManagerAdView(
            listener: com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener,
            vararg sizes: AdSize
        ) = apply { bannerListener = listener }

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        /**
         * This stub ignores the options, while the real builder applies them to the native ads it
         * loads.
         */
        fun withNativeAdOptions(options: NativeAdOptions) = this

        fun build() = AdLoader(this)
    }
}

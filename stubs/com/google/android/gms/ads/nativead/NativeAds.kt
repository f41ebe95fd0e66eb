// Stand-in for Google Mobile Ads (see com/google/android/gms/ads/Ads.kt): native and custom-format ads.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.net.Uri
import android.view.View
import android.util.AttributeSet
import android.widget.FrameLayout

/** A plain native ad: its headline only. */
open class NativeAd {
    open val headline: String? get() = "Ad"

    abstract class Image {
        abstract val uri: Uri?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

class NativeCustomFormatAd(val customFormatId: String) {
    /** A plain image asset: the app's placeholder ad image (res/drawable/ad_image.png, a plain grey 320x50). */
    fun getImage(assetName: String): NativeAd.Image? = object : NativeAd.Image() {
        override val uri: Uri? = Uri.parse("android.resource://etalon.sports.ru/drawable/ad_image")
    }

    /** Kept in [clicked], as the ad network counts a click. */
    fun performClick(assetName: String) { clicked += assetName }

    fun recordImpression() {}

    fun interface OnCustomFormatAdLoadedListener {
        fun onCustomFormatAdLoaded(ad: NativeCustomFormatAd)
    }

    fun interface OnCustomClickListener {
        fun onCustomClick(ad: NativeCustomFormatAd, assetName: String)
    }

    companion object {
        val clicked = mutableListOf<String>()
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        fun build() = NativeAdOptions()
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null

    fun setNativeAd(ad: NativeAd) {}
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

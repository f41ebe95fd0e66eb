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
    /** A plain image asset (a relative url, which shows the view's placeholder). */
    fun getImage(assetName: String): NativeAd.Image? = object : NativeAd.Image() {
        override val uri: Uri? = Uri.parse("ad-$assetName.png")
    }

    fun performClick(assetName: String) {}

    fun recordImpression() {}

    fun interface OnCustomFormatAdLoadedListener {
        fun onCustomFormatAdLoaded(ad: NativeCustomFormatAd)
    }

    fun interface OnCustomClickListener {
        fun onCustomClick(ad: NativeCustomFormatAd, assetName: String)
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

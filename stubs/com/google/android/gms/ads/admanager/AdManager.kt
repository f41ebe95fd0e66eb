// Stand-in for Google Mobile Ads (see com/google/android/gms/ads/Ads.kt): Ad Manager request and banner.
package com.google.android.gms.ads.admanager

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest

class AdManagerAdRequest private constructor(val customTargeting: Map<String, String>, val contentUrl: String?) : AdRequest() {
    class Builder {
        private val targeting = LinkedHashMap<String, String>()
        private var contentUrl: String? = null

        fun addCustomTargeting(key: String, value: String) = apply { targeting[key] = value }

        fun setContentUrl(url: String) = apply { contentUrl = url }

        fun build() = AdManagerAdRequest(targeting, contentUrl)
    }
}

/** A banner that shows nothing: a load reports success to its listener. */
class AdManagerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adListener: AdListener? = null

    fun loadAd(request: AdManagerAdRequest) {
        adListener?.onAdLoaded()
    }
}

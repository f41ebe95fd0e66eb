// Stand-in for Google Mobile Ads (see com/google/android/gms/ads/Ads.kt): banner load listener.
package com.google.android.gms.ads.formats

import com.google.android.gms.ads.admanager.AdManagerAdView

fun interface OnAdManagerAdViewLoadedListener {
    fun onAdManagerAdViewLoaded(adView: AdManagerAdView)
}

package ads2

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd

/** A list row for an ad: empty until a native ad or a banner is bound to it (NativeAdLoader fills it). */
open class AdListItem : ads.BaseAdItem() {
    var nativeAd: NativeAd? = null
        private set
    private var bannerAdView: AdManagerAdView? = null

    fun bannerAdView() = bannerAdView

    fun bindNativeAd(ad: NativeAd) {
        nativeAd = ad
    }

    fun bindBannerAdView(view: AdManagerAdView) {
        bannerAdView = view
    }
}

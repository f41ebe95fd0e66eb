package mapper

import admodel.AdModel
import admodel.AdType
import analytics.AnalyticsAction
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/** Makes the app's ad model of a loaded custom-format ad (its image: the "Logo" asset, which a click performs); its events go to performAction with the ad. */
class AdMapper {
    fun map(
        ad: NativeCustomFormatAd?,
        type: AdType,
        performAction: (AnalyticsAction, NativeCustomFormatAd) -> Unit
    ) = AdModel(type, null, imageUrl = ad?.getImage("Logo")?.uri?.toString()) { action -> ad?.let { performAction(action, it) } }
}

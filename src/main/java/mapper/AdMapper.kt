package mapper

import admodel.AdModel
import admodel.AdType
import analytics.AnalyticsAction
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/**
 * Makes the app's ad model of a loaded custom-format ad (its image: the "Logo" asset, which a click performs); its events go
 * to performAction with the ad. The ad gives no link, text or colours: a button that shows it (the summary teaser's
 * bet-and-watch ad) has a plain placeholder word and colours.
 */
class AdMapper {
    fun map(
        ad: NativeCustomFormatAd?,
        type: AdType,
        performAction: (AnalyticsAction, NativeCustomFormatAd) -> Unit
    ) = AdModel(type, null, "Bet and watch", "#FFFFFF", "#1E88E5", "#1E88E5", ad?.getImage("Logo")?.uri?.toString()) { action ->
        ad?.let { performAction(action, it) }
    }
}

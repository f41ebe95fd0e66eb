package ads

import ads2.Ads

/** A row of a list that an ad fills. */
open class BaseAdItem

/** Where ads go in the feed: hands on to ads2.Ads (ads on once the sessions reach remote config's ads_appearance, unless the user is ad-free). */
object AdManager {
    fun isAdsEnabled() = Ads.isAdsEnabled()
    fun isAdFree() = Ads.isAdDisabled()

    /** Puts an ad row at [adPosition] (the first content) when ads are on and remote config's ad_screens names [screen]. */
    fun insertAdIntoResults(items: MutableList<Any>, screen: String, adPosition: Int) = Ads.insertAdIntoResults(items, screen, adPosition)
}

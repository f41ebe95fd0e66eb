package ads

import app.news.view.ContentItem

/** A row of a list that an ad fills. */
open class BaseAdItem

/** Where ads go in the feed. With no ad network (stand-in), ads are off. */
object AdManager {
    var adsEnabled = false
    var adFree = false

    fun isAdsEnabled() = adsEnabled
    fun isAdFree() = adFree

    /** Puts an ad row at [adPosition] (or before the first content) when ads are on. */
    fun insertAdIntoResults(items: MutableList<Any>, screen: String, adPosition: Int) {
        if (isAdsEnabled() && !isAdFree() && adPosition >= 0 && items.none { it is BaseAdItem }) {
            items.add(adPosition, ads2.AdListItem())
        }
    }
}

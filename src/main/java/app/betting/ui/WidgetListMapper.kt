/*
 * Wraps a list of banner details into a BettingOffersModel as its banners, with no filtering or
 * reordering.
 */
package app.betting.ui

import se.BettingBannerDetails
import se.BettingOffersModel

internal object WidgetListMapper : (List<BettingBannerDetails>) -> BettingOffersModel {

    override fun invoke(listWidgets: List<BettingBannerDetails>): BettingOffersModel {
        return BettingOffersModel(
            banners = listWidgets
        )
    }
}

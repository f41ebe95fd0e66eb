/*
 * Declares the betting offers source, where getBettingOffers simply delegates to getWidgets.
 */
package app.betting.ui

import io.reactivex.Single
import se.BettingOffersModel

interface BettingWidgetSource {

    fun getWidgets(): Single<BettingOffersModel>

    fun getBettingOffers() = getWidgets()
}

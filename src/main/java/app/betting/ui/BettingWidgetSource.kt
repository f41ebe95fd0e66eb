package app.betting.ui

import cq.v_2
import se.BettingOffersModel

/**
 * The single source the betting widget list is read from.
 */
interface BettingWidgetSource {

    fun getWidgets(): v_2<BettingOffersModel>

    fun getBettingOffers() = getWidgets()
}

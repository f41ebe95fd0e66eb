/*
 * Fetches betting offers from BettingOffersRepository and maps the result through WidgetListMapper
 * into the BettingOffersModel that BettingWidgetSource returns.
 */
package app.betting.ui

import io.reactivex.Single
import se.BettingOffersModel

class BettingWidgetRepository(
    private val repository: BettingOffersRepository
) : BettingWidgetSource {

    override fun getWidgets(): Single<BettingOffersModel> {
        return repository
            .fetchBettingOffers()
            .map(WidgetListMapper::invoke)
    }

    companion object
}

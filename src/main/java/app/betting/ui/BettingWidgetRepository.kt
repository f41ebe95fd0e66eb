package app.betting.ui

import cq.v_2
import se.BettingOffersModel

class BettingWidgetRepository(
    private val repository: BettingOffersRepository
) : BettingWidgetSource {

    /**
     * The fetched banner list passes through WidgetListMapper.
     */
    override fun getWidgets(): v_2<BettingOffersModel> {
        return repository
            .fetchBettingOffers()
            .map(WidgetListMapper::invoke)
    }

    companion object
}

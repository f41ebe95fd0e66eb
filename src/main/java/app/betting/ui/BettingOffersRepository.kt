package app.betting.ui

import cq.v_2
import etalon.sports.ru.betting.model.BettingBannerDetails

/**
 * ApolloBettingRepository returns an empty list in place of failures.
 */
interface BettingOffersRepository {
	fun fetchBettingOffers(): v_2<List<BettingBannerDetails>>
}

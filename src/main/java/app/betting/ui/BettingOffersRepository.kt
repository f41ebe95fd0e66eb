/*
 * Declares loading betting banner details as one RxJava Single.
 */
package app.betting.ui

import io.reactivex.Single
import etalon.sports.ru.betting.model.BettingBannerDetails

interface BettingOffersRepository {
	fun fetchBettingOffers(): Single<List<BettingBannerDetails>>
}

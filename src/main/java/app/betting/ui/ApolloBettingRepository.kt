/*
 * Loads betting offers with one Apollo GraphQL query wrapped as an RxJava Single. The flow maps
 * the nested bookmakers to entities, then maps those to banners. A failure before the banner
 * mapping is logged and turned into an empty list, so subscribers see no error from the query or
 * its missing data.
 */
package app.betting.ui

import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Single
import etalon.sports.ru.betting.model.BettingBannerDetails
import etalon.sports.ru.extension.checkResponse
import etalon.sports.ru.extension.logError
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import graphql.BettingOffersQuery
import mapper.BettingEntityMapper
import mapper.BookmakerMapper

class ApolloBettingRepository(
	private val apollo: ApolloClient,
	private val bettingEntityMapper: BettingEntityMapper,
	private val bookmakerMapper: BookmakerMapper
) : BettingOffersRepository {
	override fun fetchBettingOffers(): Single<List<BettingBannerDetails>> {
		return Rx2Apollo
			.from(apollo.query(BettingOffersQuery()))
			.singleOrError()
			.flatMap { response ->
				checkResponse(response)
				// A null at any level of the chain falls through to Single.error, with a report
				// naming the levels that were null.
				response.data?.bettingQueries?.bookmakersList?.bookmakers?.let {
					Single.just(bettingEntityMapper.mapToEntities(it))
				} ?: Single.error(NullPointerException(buildErrorReport(response)))
			}
			.onErrorResumeNext { throwable ->
				logError(throwable)
				// The banner mapping sits after this fallback, so it also runs on the empty list.
				Single.just(emptyList())
			}
			.map {
				bookmakerMapper.mapToBanners(it)
			}
	}

	// Describes which level of the response is missing
	private fun buildErrorReport(response: Response<BettingOffersQuery.Data>) = buildString {
		// Safe calls turn every level below a null into null. If data exists but bettingQueries is
		// null, this line reads false and the next three read true.
		appendLine("data is null = ${response.data == null}")
		appendLine("bettingQueries is null = ${response.data?.bettingQueries == null}")
		appendLine("bookmakersList is null = ${response.data?.bettingQueries?.bookmakersList == null}")
		appendLine("bookmakers is null = ${response.data?.bettingQueries?.bookmakersList?.bookmakers == null}")
		appendLine("full response:\n $response")
	}
}

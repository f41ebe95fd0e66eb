package app.betting.ui

import b3.c_2
import cq.v_2
import etalon.sports.ru.betting.model.BettingBannerDetails
import etalon.sports.ru.extension.checkResponse
import etalon.sports.ru.extension.logError
import f2.b_2
import g2.r_2
import graphql.BettingOffersQuery
import mapper.BettingEntityMapper
import mapper.BookmakerMapper

class ApolloBettingRepository(
	private val apollo: b_2,
	private val bettingEntityMapper: BettingEntityMapper,
	private val bookmakerMapper: BookmakerMapper
) : BettingOffersRepository {
	override fun fetchBettingOffers(): v_2<List<BettingBannerDetails>> {
		return c_2
			.g(apollo.query(BettingOffersQuery()))
			.singleOrError()
			.flatMap { response ->
				checkResponse(response)
				// If any level of this chain is null, the error carries a report naming each
				// level.
				response.data?.bettingQueries?.bookmakersList?.bookmakers?.let {
					v_2.just(bettingEntityMapper.mapToEntities(it))
				} ?: v_2.error(NullPointerException(buildErrorReport(response)))
			}
			.onErrorResumeNext { throwable ->
				logError(throwable)
				// Any throwable is logged here and an empty list takes its place.
				v_2.just(emptyList())
			}
			.map {
				bookmakerMapper.mapToBanners(it)
			}
	}

	// Describes which level of the response is missing
	private fun buildErrorReport(response: r_2<BettingOffersQuery.Data>) = buildString {
		// Each line checks one level deeper. The first "true" shows where the chain broke, and
		// every later line is then also "true".
		appendLine("data is null = ${response.data == null}")
		appendLine("bettingQueries is null = ${response.data?.bettingQueries == null}")
		appendLine("bookmakersList is null = ${response.data?.bettingQueries?.bookmakersList == null}")
		appendLine("bookmakers is null = ${response.data?.bettingQueries?.bookmakersList?.bookmakers == null}")
		appendLine("full response:\n $response")
	}
}

package se

import status.MatchStatus

/** A bookmaker's odds banner for a match; odds is null where the bookmaker has none. */
data class BettingModel(
    val details: BettingBannerDetails,
    val odds: BettingOdds?,
    val matchStatus: MatchStatus?
) {
    val bookmaker get() = details
    val offer get() = details
}

data class BettingImage(val url: String?, val height: Int)

data class BettingOdds(val home: Float, val draw: Float, val away: Float)

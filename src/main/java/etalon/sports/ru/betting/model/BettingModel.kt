package etalon.sports.ru.betting.model

import status.MatchStatus

/** A match's odds banner: the bookmaker's banner (details), its odds (null where it has none) and the match state. */
data class BettingModel(
    val bannerDetails: BettingBanner,
    val bannerOdds: BannerOdds?,
    val matchStatus: MatchStatus,
    val isDividerVisible: Boolean
)

/** The banner of a match: its bookmaker's link, logo, accent colour, texts. */
data class BettingBanner(
    val url: String?,
    val logo: BannerLogo,
    val color: String,
    val noOddsText: String?,
    val title: String?,
    val subtitle: String?
)

data class BannerLogo(val url: String?, val height: Int)

data class BannerOdds(val homeOdds: Float, val drawOdds: Float, val awayOdds: Float)

typealias BettingOffersModel = offers.BettingOffersModel

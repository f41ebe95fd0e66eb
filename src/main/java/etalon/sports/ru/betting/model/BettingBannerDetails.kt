package etalon.sports.ru.betting.model

/** A bookmaker's banner in the feed's betting row. */
data class BettingBannerDetails(val id: String, val name: String, val url: String?, val logo: String?)

/** A bookmaker as the server lists it. */
data class BookmakerEntity(val id: String, val name: String, val url: String?, val logo: String?)

package etalon.sports.ru.betting.model

/** A bookmaker's banner: in the feed's betting row (id, name, url, logo) and on a match (image, colour, texts). */
data class BettingBannerDetails(
    val id: String = "",
    val name: String = "",
    val url: String? = null,
    val logo: String? = null,
    val image: se.BettingImage? = null,
    val accentColor: String = "",
    val noOddsText: String? = null,
    val title: String? = null,
    val subtitle: String? = null
)

/** A bookmaker as the server lists it. */
data class BookmakerEntity(val id: String, val name: String, val url: String?, val logo: String?)

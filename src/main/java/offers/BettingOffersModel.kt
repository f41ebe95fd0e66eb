package offers

/** The betting offers row of the feed: the bookmakers' banners. */
data class BettingOffersModel(val banners: List<Any>) {
    val offers get() = banners
}

package type

/** Where a bookmaker link is shown (the schema's BookmakerLinkType enum). */
enum class BookmakerLinkType(val rawValue: String) {
    TEASER("TEASER"),
    MATCH_PAGE("MATCH_PAGE"),
    MATCHES("MATCHES")
}

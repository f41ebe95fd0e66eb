package app.match

/** A player as the lineup rows show him; logo is the same picture as image. */
data class MatchPlayer(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val position: String?,
    val image: Picture?
) {
    val name get() = listOfNotNull(firstName, lastName).joinToString(" ")
    val logo get() = image

    data class Picture(val url: String?)
}

/** One lineup line: the shirt number (name in the substitution row) and its player (info). */
data class MatchLineup(val number: Int?, val player: MatchPlayer?) {
    val name get() = number
    val info get() = player
}

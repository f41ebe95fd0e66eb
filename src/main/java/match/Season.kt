package match

/** The season a match belongs to, with its tournament. */
data class Season(val tournament: Tournament) {
    data class Tournament(val name: String?)
}

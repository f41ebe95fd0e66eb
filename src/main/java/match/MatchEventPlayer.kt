package match

/** A player named in a match event. */
data class MatchEventPlayer(val id: String, val firstName: String?, val lastName: String?, val avatar: String?) {
    /** First and last name. */
    val name: String get() = listOfNotNull(firstName, lastName).joinToString(" ")
    val photo: Photo? get() = avatar?.let(::Photo)

    data class Photo(val url: String)
}

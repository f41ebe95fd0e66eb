package ui

/** The standing as the screen shows it; its lists also take rows such as an error row. */
class Standing(val seasonId: String, val total: MutableList<Any>, val home: MutableList<Any>, val away: MutableList<Any>) {
    val lines get() = total
    val homeLines get() = home
    val awayLines get() = away
}

package reaction

/** What a tap on like or dislike does: rate, switch to the other one, or take the reaction back. */
enum class Reaction {
    RATE,
    REVERSE,
    DELETE
}

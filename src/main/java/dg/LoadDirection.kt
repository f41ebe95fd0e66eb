package dg

/** The end of a list where more items load. */
enum class LoadDirection {
    TOP,
    BOTTOM
}

package app.constants

/** A roster achievement's category. */
enum class Category { TOP_SCORER, TOP_ASSIST, TOUGH_GUY, UNKNOWN }

package model

/** A user's ban, as type.BanType names it; NONE when there is none. */
enum class BanType { TEMPORARY, PERMANENT, NONE }

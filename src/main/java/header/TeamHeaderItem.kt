package header

/** The feed's team header row. */
class TeamHeaderItem

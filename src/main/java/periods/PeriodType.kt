package periods

/** A period of play: regular time or overtime. */
enum class PeriodType { REGULAR_PERIOD, OVERTIME }

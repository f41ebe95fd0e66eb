package type

/** The schema's statSourceList enum: which statistic source a match is read from. No caller names one yet. */
enum class StatSourceList(val rawValue: String)

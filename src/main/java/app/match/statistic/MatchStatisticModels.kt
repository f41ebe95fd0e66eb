package app.match.statistic

/** The statistic list's head: both logos and the score; rowColor marks the club's rows. */
data class MatchStatisticHeaderModel(
    val home: String,
    val away: String,
    val goals1: Int?,
    val goals2: Int?,
    val rowColor: Boolean
)

/** A statistic row drawn large. */
data class MatchStatisticImportantModel(
    val name: String,
    val home: Int,
    val away: Int,
    val markColor: Boolean
)

/** A statistic row. */
data class MatchStatisticModel(
    val name: String,
    val home: Int,
    val away: Int,
    val markColor: Boolean,
    val withMarker: Boolean = false,
    val isFirst: Boolean = false
)

package model

/** One side's figures; goals is null where the match has no score yet. */
data class StatisticValues(
    val goals: Int?,
    val shotsOnTarget: Int,
    val shotsOffTarget: Int,
    val corners: Int,
    val fouls: Int,
    val yellowCards: Int,
    val redCards: Int,
    val penalties: Int,
    val offsides: Int
)

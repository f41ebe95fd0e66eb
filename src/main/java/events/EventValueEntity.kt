package events

import match.MatchEventPlayer
import penalty.PenaltyResult
import periods.PeriodType

/** A match event without a player: a period's score, a bare title, or a score. */
sealed class EventValueEntity

data class PeriodScoreEntity(val homeScore: Int, val awayScore: Int, val period: Int, val periodType: PeriodType) : EventValueEntity()

object TitleEntity : EventValueEntity()

data class ScoreEntity(val homeScore: Int, val awayScore: Int) : EventValueEntity()

/** A kick of the penalty shootout: the side that took it, the taker and the result. */
data class PenaltyShootoutItem(val team: String? = null, val player: MatchEventPlayer? = null, val result: PenaltyResult? = null)

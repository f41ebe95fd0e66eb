package tour

import event.MatchEvent
import match.MatchProgress
import match.MatchSides
import status.MatchStatus

/** The matches of a match's tour; progress is the tour's round. */
data class TourMatch(val progress: MatchProgress, val matches: List<OtherTourMatch?>?)

/** A match of the tour: time is the kick-off in seconds; details are its goals. */
data class OtherTourMatch(
    val id: String,
    val progress: MatchStatus,
    val time: Long?,
    val title: String?,
    val home: MatchSides,
    val away: MatchSides,
    val details: List<MatchEvent?>
)

package matches

import sj.MatchSummaryParam

/** Which match summary to load: the match and, where known, its competition and season. */
data class MatchKey(val matchId: String, val param: MatchSummaryParam?)

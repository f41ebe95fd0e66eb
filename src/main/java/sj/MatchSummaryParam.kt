package sj

/** The competition and season a match summary is asked for. */
data class MatchSummaryParam(val competitionId: String?, val seasonId: String?)

/*
 * Plain values for the info block; a null referee hides that line.
 */
package app.match.summary

data class MatchSummaryInfoModel(
        val tournamentName: String,
        val venue: String,
        val referee: String?
)

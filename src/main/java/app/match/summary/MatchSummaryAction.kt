/*
 * Actions a summary action row can report to its listener.
 */
package app.match.summary

enum class MatchSummaryAction{
    SEE_FULL_STATS, SEE_FULL_TABLE, SEE_ALL_MATCHES
}

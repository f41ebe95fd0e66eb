/*
 * Holds head-to-head totals and both teams' info for the summary stat card.
 */
package app.match.summary

import team.TeamInfo

data class HeadToHeadTotalStatModel(
        val matches: Int,
        val winsHome: Int,
        val draws: Int,
        val winsAway: Int,
        val teamHome: TeamInfo?,
        val teamAway: TeamInfo?,
)

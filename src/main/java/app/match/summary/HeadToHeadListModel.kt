/*
 * Data for one head-to-head result row; isLast marks the row whose attachment fires
 * HeadToHeadListAdapter's callback.
 */
package app.match.summary

import entities.TeamInfo

data class HeadToHeadListModel(
    val scoreHome: Int,
    val penaltyHome: Int,
    val scoreAway: Int,
    val penaltyAway: Int,
    val tournament: String,
    val teamHome: TeamInfo?,
    val teamAway: TeamInfo?,
    var isLast: Boolean = false
)

/*
 * Pairs a list of score events with a withPadding flag.
 */
package app.match.summary

import etalon.tribuna.com.db_module.entity.match.event.MatchScoreEventEntity

data class MatchSummaryScoreEventModel(
    val scoreEventList: List<MatchScoreEventEntity>,
    val withPadding: Boolean
)

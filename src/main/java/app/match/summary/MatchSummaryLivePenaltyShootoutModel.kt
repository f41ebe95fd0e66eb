/*
 * Holds a match's penalty shootout items, which default to an empty list.
 */
package app.match.summary

import etalon.tribuna.com.db_module.entity.match.event.PenaltyShootoutItem

data class MatchSummaryLivePenaltyShootoutModel(
    val penaltyShootoutList: List<PenaltyShootoutItem> = mutableListOf()
)

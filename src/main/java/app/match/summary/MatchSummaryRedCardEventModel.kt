/*
 * Red card events for one row, plus whether it gets a top gap.
 */
package app.match.summary

import event.CommonEvent

data class MatchSummaryRedCardEventModel(
        val redCardEventList: List<CommonEvent>,
        val withPadding: Boolean
)

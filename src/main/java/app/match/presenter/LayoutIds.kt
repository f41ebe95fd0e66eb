/*
 * Re-exports layout resource ids for the match adapters as @JvmField static fields, so Java and
 * Kotlin callers share one name per layout. Several field names differ from their layout files, so
 * the id, not the name, tells which file gets inflated.
 */
package app.match.presenter

import etalon.sports.ru.R

/** Layouts that the adapters inflate. */
object LayoutIds {
    @JvmField val ITEM_MATCH_GOAL = R.layout.item_match_goal
    @JvmField val ITEM_MATCH_LINEUP = R.layout.item_match_lineup
    @JvmField val ITEM_MATCH_LINEUP_LABEL = R.layout.item_match_lineup_label
    @JvmField val ITEM_MATCH_SUMMARY_CANCELLED_TEASER = R.layout.item_match_summary_cancelled_teaser
    @JvmField val ITEM_MATCH_SUMMARY_EVENT = R.layout.item_match_summary_event
    @JvmField val ITEM_MATCH_SUMMARY_LIVE_ASSISTANT_EVENT = R.layout.item_match_summary_live_assistant_event
    @JvmField val ITEM_MATCH_SUMMARY_RESULT_TEASER = R.layout.item_match_summary_result_teaser
    @JvmField val ITEM_MATCH_SUMMARY_SCORE_CHANGE = R.layout.item_match_summary_score_change
    /**
     * ITEM_OTHER_MATCH_CANCELLED points at item_other_match_list_unknown, while
     * item_other_match_list_canceled below names a separate layout.
     */
    @JvmField val ITEM_OTHER_MATCH_CANCELLED = R.layout.item_other_match_list_unknown
    @JvmField val ITEM_OTHER_MATCH_RESULT = R.layout.item_other_match_result
    /**
     * This and the next two fields map to generically named layouts: match_detail, text_row and
     * match_timeline.
     */
    @JvmField val MATCH_LIVE_TEASER = R.layout.match_detail
    @JvmField val MATCH_SUMMARY_INFO = R.layout.text_row
    @JvmField val POSTPONED_MATCH = R.layout.match_timeline
    @JvmField val RESULT_MATCH = R.layout.item_match_list_result
    /**
     * Camel-case and snake-case field names are mixed here, and callers must use the exact field
     * name.
     */
    @JvmField val itemMatchListLive = R.layout.item_match_list_live
    @JvmField val itemMatchListNext = R.layout.item_match_list_future
    @JvmField val item_head_to_head_list = R.layout.item_head_to_head_list
    @JvmField val item_head_to_head_total_stat = R.layout.item_head_to_head_total_stat
    @JvmField val item_match_formation = R.layout.item_match_formation
    @JvmField val item_match_formation_divider = R.layout.item_match_formation_divider
    @JvmField val item_match_formation_item = R.layout.item_match_formation_item
    @JvmField val item_match_substitution = R.layout.item_match_substitution
    @JvmField val item_match_summary_live_substitution_event = R.layout.item_match_summary_live_substitution_event
    @JvmField val item_match_summary_teaser = R.layout.item_match_summary_teaser
    @JvmField val item_other_match_list_canceled = R.layout.item_other_match_list_canceled
    @JvmField val item_other_match_list_future = R.layout.item_other_match_list_future
    @JvmField val item_other_match_list_live = R.layout.item_other_match_list_live
    @JvmField val item_other_match_list_postponed = R.layout.item_other_match_list_postponed
    /**
     * The summary action, label and red-card rows reuse the generic title_bar, single_text and
     * constraint_text layouts.
     */
    @JvmField val summaryAction = R.layout.title_bar
    @JvmField val summaryLabel = R.layout.single_text
    @JvmField val summaryRedCard = R.layout.constraint_text
}

/*
 * Declares how feed containers, betting stats for a widget and match lists are fetched, with no
 * code of its own. Implementers decide about caching and call order.
 */
package feed

import status.MatchStatus

import ads2.BettingWidgetType

import cq.h_2
import cq.m_2

import feed2.FeedContainerModel

import matches.MatchModel2

interface FeedStatsSource {
    fun observeContainer(porebroken: Boolean): h_2<FeedContainerModel?>
    fun getContainer(porebroken: Boolean, cacheKey: String?): h_2<FeedContainerModel>
    fun loadStats(wiget: BettingWidgetType, idsString: String, status: MatchStatus): m_2<Map<String, Any?>?>
    /**
     * The trailing ? allows no wrapper at all, which is a different case from a wrapper that holds
     * a null map.
     */
    fun getStats(itemId: Int): m_2<Map<String, Any?>?>?
    fun getStatsByCount(countItems: Int): m_2<Map<String, Any?>?>?
    fun getMatches(operatorsCacheKey: String): h_2<Triple<List<MatchModel2>, Int, Boolean>?>?
}

/*
 * Maps a nullable MatchListEntity to MatchListItemModel, returning null for null input. Otherwise
 * it hands the injected MatchMapper to MatchListMappings for the nested matches.
 */
package mapper2

import entity.MatchListEntity
import base.BaseMapper
import matches.MatchListItemModel

class MatchListMapper(
        private val matchMapper: MatchMapper
) : BaseMapper<MatchListEntity?, MatchListItemModel?>() {
    override fun map(input: MatchListEntity?): MatchListItemModel? {
        return input?.let { MatchListMappings.map(it, matchMapper) }
    }
}

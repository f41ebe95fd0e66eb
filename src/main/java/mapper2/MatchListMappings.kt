/*
 * Builds a MatchListItemModel from the entity's title and its matches, mapped as a list by
 * MatchMapper.
 */
package mapper2

import entity.MatchListEntity
import matches.MatchListItemModel

object MatchListMappings {
    fun map(entity: MatchListEntity, matchMapper: MatchMapper): MatchListItemModel {
        return MatchListItemModel(entity.title, matchMapper.mapList(entity.matches))
    }
}

/*
 * Builds a PlayerStatisticsEntity from a non-null Contact for PlayerStatisticsEntityMapper. Only
 * the contact's match is read, and it is mapped with the MatchMapper passed in; map forwards to
 * mapInternal.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.model.PlayerStatisticsEntity

object StatisticPlayerMapping {

    fun map(contact: TeamStatFragment.Contact, mapper: MatchMapper): PlayerStatisticsEntity {
        return mapInternal(contact, mapper)
    }

    private fun mapInternal(contact: TeamStatFragment.Contact, mapper: MatchMapper): PlayerStatisticsEntity {
        return PlayerStatisticsEntity(mapper.map(contact.match))
    }
}

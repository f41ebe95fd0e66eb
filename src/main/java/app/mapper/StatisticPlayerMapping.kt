package app.mapper

import app.codec.Messages2
import app.model.PlayerStatisticsEntity

object StatisticPlayerMapping {

    fun map(contact: Messages2.Contact, mapper: MatchMapper): PlayerStatisticsEntity {
        return mapInternal(contact, mapper)
    }

    private fun mapInternal(contact: Messages2.Contact, mapper: MatchMapper): PlayerStatisticsEntity {
        // The result holds only the mapped match; other contact fields are ignored.
        return PlayerStatisticsEntity(mapper.map(contact.match))
    }
}

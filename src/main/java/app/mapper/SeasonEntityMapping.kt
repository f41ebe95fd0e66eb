/*
 * Builds a SeasonEntity from a non-null Tag. The id and name are copied unchanged, while the
 * tournaments and standing parts each go through the mapper passed in for them.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.model.SeasonEntity

object SeasonEntityMapping {

  fun map(
      tag: TeamStatFragment.Tag,
      tournamentsMapper: StatisticTournamentsEntityMapper,
      standingMapper: TeamStandingEntityDataMapper
  ): SeasonEntity {
        return mapInternal(tag, tournamentsMapper, standingMapper)
  }

  private fun mapInternal(
    tag: TeamStatFragment.Tag,
    tournamentsMapper: StatisticTournamentsEntityMapper,
    standingMapper: TeamStandingEntityDataMapper
  ): SeasonEntity {
    // Tournaments and standing are passed to convert as they come from the tag; nothing here
    // checks them for null first.
    return SeasonEntity(
      tag.id, tag.name,
      tournamentsMapper.convert(tag.tournaments),
      standingMapper.convert(tag.standing)
    )
  }
}

/*
 * Turns a TeamStatFragment.Section into a CurrentSeasonEntity, or null for a null section. The
 * upper-cased scope name picks a Scope, with TOURNAMENT used when no constant matches. The season
 * passes through SeasonEntityDataMapper.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.common.Mapper
import app.constants.Scope
import app.model.CurrentSeasonEntity

class CurrentSeasonDomainMapper(
  private val currentSeasonEntityDataMapper: SeasonEntityDataMapper
) : Mapper<TeamStatFragment.Section, CurrentSeasonEntity>() {
  override fun mapNothing(section: TeamStatFragment.Section?): CurrentSeasonEntity? =
      section?.let {
          CurrentSeasonEntity(
              runCatching { Scope.valueOf(it.scopeName.uppercase()) }.getOrDefault(Scope.TOURNAMENT),
              currentSeasonEntityDataMapper.map(it.season)
          )
      }
}

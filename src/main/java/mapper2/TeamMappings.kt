/*
 * Builds a TeamModel from a team's id and name, its large and small logos via LogoMapper, and its
 * last-five form via LastFiveMapper.
 */
package mapper2

import entity.TeamEntity
import etalon.sports.ru.match.model.TeamModel

object TeamMappings {
    fun map(entity: TeamEntity, logoMapper: LogoMapper, lastFiveMapper: LastFiveMapper): TeamModel {
        return mapInternal(entity, logoMapper, lastFiveMapper)
    }

    private fun mapInternal(entity: TeamEntity, logoMapper: LogoMapper, lastFiveMapper: LastFiveMapper): TeamModel {
        // A null lastFive becomes an empty list, and toList turns any other value into a List for
        // mapList.
        return TeamModel(
                entity.id,
                entity.name,
                logoMapper.mapNullable(entity.logo),
                logoMapper.mapNullable(entity.smallLogo),
                lastFiveMapper.mapList(entity.lastFive?.toList() ?: emptyList())
        )
    }
}

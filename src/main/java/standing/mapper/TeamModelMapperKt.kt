/*
 * Copies id and name, maps logo and kit with the same LogoModelMapper, and maps lasts with
 * LastModelMapper.
 */
package standing.mapper

import domain.Team as DomainTeam
import etalon.sports.ru.standing.model.TeamModel

fun DomainTeam.toTeamModel(
    logoMapper: LogoModelMapper,
    lastMapper: LastModelMapper
): TeamModel = TeamModel(
    id = id,
    name = name,
    logo = logoMapper.mapItem(logo),
    kit = logoMapper.mapItem(kit),
    lasts = lastMapper.mapList(lasts)
)

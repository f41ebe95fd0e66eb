/*
 * Builds a domain Team from a query Team, copying id and name and delegating logo, kit and lasts
 * to their mappers; the kit also becomes a Logo.
 */
package standing.mapper

import app.codec.Team
import domain.Last
import domain.Logo
import domain.Team as DomainTeam

fun Team.toTeam(
    logoMapper: LogoMapper,
    kitMapper: KitMapper,
    lastMapper: LastMapper
): DomainTeam = DomainTeam(
    id = id,
    name = name,
    logo = logo.toDomainLogo(logoMapper),
    kit = kit.toDomainKit(kitMapper),
    lasts = lasts.toLasts(lastMapper)
)

private fun Team.Logo?.toDomainLogo(logoMapper: LogoMapper): Logo? {
    return logoMapper.mapItem(this)
}

private fun Team.Kit?.toDomainKit(kitMapper: KitMapper): Logo? {
    return kitMapper.mapItem(this)
}

/**
 * A null lasts list becomes empty and null entries are dropped before mapping, so [a, null, b] is
 * mapped as [a, b].
 */
private fun List<Team.Last?>?.toLasts(lastMapper: LastMapper): List<Last> {
    return lastMapper.mapList(this?.filterNotNull() ?: emptyList())
}

package mapper

import entity.SeasonEntity
import entity.SeasonRecord
import graphql.StatisticTeamSeasonQuery
import model.TeamSeason
import model.TeamSeasons

/** The server's season list of a team to the entity that is kept. */
class StatTeamEntityMapper {
    fun map(node: StatisticTeamSeasonQuery.Node): SeasonEntity =
        SeasonEntity(node.id, node.items.orEmpty().filterNotNull().map { SeasonRecord(it.id, it.name) })
}

/** The kept entity to the team's seasons; seasons without a name are left out. */
class StatTeamModelMapper {
    fun mapNotNull(entity: SeasonEntity): TeamSeasons =
        TeamSeasons(entity.seasons.mapNotNull { season -> season.name?.let { TeamSeason(season.id, it) } })
}

package app.seasons.team

import cq.v_2
import model.TeamSeason

/**
 * Supplies the season list of one team, chosen by the implementation.
 */
interface TeamSeasonsProvider {
    fun teamSeasons(): v_2<List<TeamSeason>>
}

/*
 * Contract for asynchronously obtaining a list of TeamSeason values.
 */
package app.seasons.team

import io.reactivex.Single
import model.TeamSeason

interface TeamSeasonsProvider {
    fun teamSeasons(): Single<List<TeamSeason>>
}

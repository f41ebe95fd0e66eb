/*
 * Exposes one team's seasons as a list. It requests the SeasonEntity for the constructor's teamId,
 * maps it to a model and extracts its teamSeasons, with applySchedulers applied last to the whole
 * chain.
 */
package app.seasons.team

import io.reactivex.Single
import etalon.sports.ru.extension.applySchedulers
import mapper.StatTeamModelMapper
import model.TeamSeason

class TeamSeasonsProviderImpl(
    private val seasonRepository: SeasonRepository,
    private val statTeamModelMapper: StatTeamModelMapper,
    private val teamId: String = "paris_saint_germain",
) : TeamSeasonsProvider {

    override fun teamSeasons(): Single<List<TeamSeason>> {
        return seasonRepository.getStatisticTeamSeason(teamId)
            .map(statTeamModelMapper::mapNotNull)
            .map { response ->
                response.teamSeasons
            }
            .applySchedulers()
    }
}

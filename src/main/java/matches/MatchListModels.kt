/*
 * Nests match list models: a result holds tournament seasons, each with seasons and one titled
 * match list. Tournament groupings pair a tournament with matches; entries may be null.
 */
package matches

import etalon.sports.ru.match.model.LightTournamentSeasonModel
import etalon.sports.ru.match.model.TournamentModel

data class MatchListItemModel(val title: String?, val matches: List<MatchModel2?>)

data class MatchWithTournamentModel(val tournament: TournamentModel?, val matches: List<MatchModel2?>)

data class TournamentMatchModel(val items: List<MatchWithTournamentModel?>)

data class TournamentSeasonModel(val seasons: List<LightTournamentSeasonModel?>, val matchList: MatchListItemModel?)

data class ResultModel(val tournamentSeasons: List<TournamentSeasonModel?>)

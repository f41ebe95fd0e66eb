/*
 * Plain match-list data: each side holds an optional team, score and penalty value, and a team
 * carries its logos and a list of recent results.
 */
package etalon.sports.ru.match.model

/** A side of a match in a match list. */
data class SideModel(val team: TeamModel?, val score: Int?, val penalty: Int?) {
    /**
     * A second name for penalty that returns the same value, null included.
     */
    val penaltyScore get() = penalty
}

data class TeamModel(
    val id: String,
    val name: String?,
    val logo: LogoModel?,
    val smallLogo: LogoModel?,
    val lastFive: List<LastFiveModel?>
)

data class LogoModel(val url: String)

data class LastFiveModel(val result: Int)

data class LightTournamentSeasonModel(val id: String, val name: String?, val tournament: TournamentModel?)

data class TournamentModel(val id: String?, val name: String?)

package team.statistics

import app.domain.CurrentSeason
import app.domain.PlayerProfile
import app.domain.Standing

/** The top-players row: the roster with its achievements. */
data class TeamTopPlayerModel(val players: List<PlayerProfile>)

/** The last-matches strip. */
data class TeamLastMatchesModel(val matches: List<Standing>)

/** The standings pager: the team's current tournaments. */
data class TeamStandingModel(val standings: List<CurrentSeason>)

package event

import etalon.tribuna.com.db_module.entity.match.event.MatchScoreEventEntity
import match.MatchEventPlayer

/** A card or other event of one side: "home"/"away", minute, player. */
data class CommonEvent(val side: String?, val minute: Int?, val player: MatchEventPlayer?)

typealias EventScoreChangeEntity = MatchScoreEventEntity

/** A substitution: the score at the time, who came on and who went off. */
data class EventSubstitutionEntity(val homeScore: Int, val awayScore: Int, val playerIn: MatchEventPlayer, val playerOut: MatchEventPlayer)

/** A video assistant referee check at a minute. */
data class EventVideoAssistantRefereeEntity(val minute: Int?)

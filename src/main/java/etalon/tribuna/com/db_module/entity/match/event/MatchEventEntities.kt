/*
 * Models match events for display. A sealed base carries the player, minute and added time that
 * every kind shares, and one empty subclass per kind lets code branch on the event type with an
 * exhaustive when. MatchScoreEventEntity describes a goal separately with nullable fields. The
 * aliases re-export the shootout type and the playerless event types under this package.
 */
package etalon.tribuna.com.db_module.entity.match.event

import match.MatchEventPlayer

/** A live event with its player, minute and added time; the subclass names the kind. */
sealed class EventCommonValueEntity(val player: MatchEventPlayer, val minute: Int, val extra: Int)

/**
 * The subclasses add no fields, and the type alone tells the kinds apart. Equality is by
 * reference, because neither the base nor any subclass is a data class.
 */
class GoalEvent(player: MatchEventPlayer, minute: Int, extra: Int) : EventCommonValueEntity(player, minute, extra)
class SubstitutionEvent(player: MatchEventPlayer, minute: Int, extra: Int) : EventCommonValueEntity(player, minute, extra)
class YellowCardEvent(player: MatchEventPlayer, minute: Int, extra: Int) : EventCommonValueEntity(player, minute, extra)
class RedCardEvent(player: MatchEventPlayer, minute: Int, extra: Int) : EventCommonValueEntity(player, minute, extra)
class PenaltyEvent(player: MatchEventPlayer, minute: Int, extra: Int) : EventCommonValueEntity(player, minute, extra)
class OwnGoalEvent(player: MatchEventPlayer, minute: Int, extra: Int) : EventCommonValueEntity(player, minute, extra)
class VarEvent(player: MatchEventPlayer, minute: Int, extra: Int) : EventCommonValueEntity(player, minute, extra)
class InjuryEvent(player: MatchEventPlayer, minute: Int, extra: Int) : EventCommonValueEntity(player, minute, extra)
class ExtraTimeEvent(player: MatchEventPlayer, minute: Int, extra: Int) : EventCommonValueEntity(player, minute, extra)

/** A goal: its side ("home"/"away"), minute, scorer, assistant and the score after it. */
data class MatchScoreEventEntity(
    val teamType: String?,
    val minute: Int?,
    val player: MatchEventPlayer?,
    val assistant: MatchEventPlayer?,
    val score: String?,
    val isHighlighted: Boolean
)

typealias EventValueEntity = events.EventValueEntity
typealias PenaltyShootoutItem = events.PenaltyShootoutItem

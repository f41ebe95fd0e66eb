package app.json

import entity.BettingEntity

/** New odds for the stored match with this id. */
data class BettingOddsEntityUpdate(val id: String, val update: MatchEntityUpdate)

/** The stored match's fields that an update replaces: its bets. */
data class MatchEntityUpdate(val bets: List<BettingEntity>)

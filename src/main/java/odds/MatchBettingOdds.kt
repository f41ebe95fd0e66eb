package odds

import entity.BettingEntity

/** A match's odds by bookmaker. */
data class MatchBettingOdds(val id: String, val odds: List<BettingEntity>?)

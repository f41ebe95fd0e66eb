package oddsmapper

import app.codec.StatMatchBettingOddsFragment
import data.mapper.MatchEntityDataMapper
import odds.MatchBettingOdds

/** A match's odds as the server gives them. */
class BettingOddsMapper(private val matchMapper: MatchEntityDataMapper) {
    fun map(odds: StatMatchBettingOddsFragment) = MatchBettingOdds(odds.id, odds.bettingOdds?.mapNotNull(matchMapper::bet))
}

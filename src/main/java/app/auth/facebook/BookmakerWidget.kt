package app.auth.facebook

import cq.b_2
import cq.v_2

/**
 * The members mirror fields selected under matchWidget in MatchBettingOddsQuery.
 */
interface BookmakerWidget {
    val logoWidth: v_2<Int>
    fun getUrl(withBonus: Boolean): b_2
    val bonusButtonText: v_2<String>
    val bonusNoOddsText: v_2<String>
    val isBonusButton: v_2<Boolean>
    val primaryColor: v_2<String>
}

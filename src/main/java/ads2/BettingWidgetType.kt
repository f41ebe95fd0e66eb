/*
 * Names three betting widget kinds, the last being UNKNOWN.
 */
package ads2

enum class BettingWidgetType {

    BET_AND_WATCH,

    BETTING_ODDS,

    UNKNOWN

}

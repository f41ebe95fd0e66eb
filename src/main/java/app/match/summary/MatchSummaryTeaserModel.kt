/*
 * Teaser data for a match in the summary. ad is the only var, so an ad can be attached after
 * construction.
 */
package app.match.summary

import status.MatchStatus
import match.MatchSides
import match.Season
import ads.AdModel

data class MatchSummaryTeaserModel(
    val id: String,
    val status: MatchStatus = MatchStatus.UNKNOWN,
    val currentMinute: String,
    val season: Season,
    val scheduledAtStamp: Long,
    val home: MatchSides?,
    val away: MatchSides?,
    val isNewsTeaser: Boolean = false,
    var ad: AdModel? = null
)

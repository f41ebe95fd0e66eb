/*
 * Re-exports string resource ids for the match screens as static fields, several of them under
 * more than one name.
 */
package app.match.presenter

import etalon.sports.ru.R

/** Strings of the match screens. */
object StringRes {
    @JvmField val DRAWS_LABEL = R.string.draws_label
    @JvmField val HOURS_LEFT = R.string.hours_left
    /**
     * MATCH_SCORE, matchScore, match_score and teaserScore all hold the same R.string.match_score
     * id, so changing that one resource changes all four.
     */
    @JvmField val MATCH_SCORE = R.string.match_score
    @JvmField val MINUTES_LEFT = R.string.minutes_left
    @JvmField val NEWS_TEASER_LABEL = R.string.news_teaser_label
    @JvmField val SCORE_SEPARATOR = R.string.score_separator
    @JvmField val STARTING_SOON = R.string.starting_soon
    @JvmField val VIDEO_ASSISTANT_REFEREE = R.string.video_assistant_referee
    @JvmField val WINS_LABEL = R.string.wins_label
    @JvmField val head_to_head_score = R.string.head_to_head_score
    @JvmField val infoReferee = R.string.info_referee
    @JvmField val infoTournament = R.string.info_tournament
    @JvmField val infoVenue = R.string.info_venue
    /**
     * matchMinute and match_minute also share one id, R.string.match_minute.
     */
    @JvmField val matchMinute = R.string.match_minute
    @JvmField val matchScore = R.string.match_score
    @JvmField val match_minute = R.string.match_minute
    @JvmField val match_score = R.string.match_score
    @JvmField val substitution_away_score = R.string.substitution_away_score
    @JvmField val substitution_home_score = R.string.substitution_home_score
    @JvmField val substitution_time = R.string.substitution_time
    /**
     * teaserMinute has its own string, unlike teaserScore.
     */
    @JvmField val teaserMinute = R.string.teaser_minute
    @JvmField val teaserScore = R.string.match_score
}

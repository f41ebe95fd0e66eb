package type

/** The schema's kinds of match events (as the app asks for them); an unknown kind reads as UNKNOWN__. */
enum class ApolloEnumValue(val rawValue: String) {
    RED_CARD("red_card"), SCORE_CHANGE("score_change"), YELLOW_CARD("yellow_card"), YELLOW_RED_CARD("yellow_red_card"),
    BREAK_START("break_start"), CORNER_KICK("corner_kick"), INJURY("injury"), INJURY_RETURN("injury_return"),
    MATCH_ENDED("match_ended"), PERIOD_START("period_start"), SHOT_OFF_TARGET("shot_off_target"),
    SHOT_ON_TARGET("shot_on_target"), OFFSIDE("offside"), VIDEO_ASSISTANT_REFEREE("video_assistant_referee"),
    SUBSTITUTION("substitution"), PENALTY_SHOOTOUT("penalty_shootout"), UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String?) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

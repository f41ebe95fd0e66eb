package push

/** The app's screens; each gives the screen map that push.Analytics sends with screens and events. */
enum class ScreenEvent {
    FEED_ALL,
    LEGAL_PRIVACY,
    LEGAL_TERMS,
    LOG_IN,
    MATCH_STATISTIC,
    PERSONALIZE_FEED,
    POPUP,
    POST_EDITOR_CREATE,
    POST_EDITOR_EDIT,
    SPLASH,
    TEAM;

    val screenName: String get() = name.lowercase()

    fun toMap(): Map<String, Any> = mapOf("screen" to screenName)

    fun toParams(): Map<String, Any> = toMap()

    /** The screen of one object or section, e.g. a match by its id. */
    fun withId(id: String): Map<String, Any> = toMap() + ("id" to id)

    fun toMap(id: String): Map<String, Any> = withId(id)

    fun toParams(id: String): Map<String, Any> = withId(id)

    fun toParamsWith(id: String): Map<String, Any> = withId(id)
}

/*
 * Each constant's event name is its name in lower case, e.g. SIGN_GOOGLE gives "sign_google".
 * Every builder starts from the map {event=name} and adds at most one key.
 */
package push

/** The app's analytics events; each gives the event map that push.Analytics.logEvent sends. */
enum class AnalyticsEvent {
    AD_BANNER,
    AD_INTERSTITIAL,
    BETTING_CAROUSEL,
    BETTING_WIDGET,
    ERROR_NOTIFY_US,
    HEAD_TO_HEAD,
    PTR,
    RATE_APP_FEEDBACK_SUBMIT,
    RATE_APP_JOY,
    RATE_APP_SHOW,
    SIGN_EMAIL_LINK,
    SIGN_FAIL,
    SIGN_FB,
    SIGN_GOOGLE,
    SIGN_PHONE,
    SWITCH_PLAYER,
    SWITCH_STANDING,
    TO_POST_EDITOR_CREATE,
    TO_POST_EDITOR_EDIT,
    TO_PRIVACY_POLICY,
    TO_TERMS_OF_USE;

    val eventName: String get() = name.lowercase()

    fun toMap(): Map<String, Any> = mapOf("event" to eventName)

    fun params(): Map<String, Any> = toMap()

    /**
     * For example, PTR.withAction("pull") gives {event=ptr, action=pull}.
     */
    fun withAction(action: String): Map<String, Any> = toMap() + ("action" to action)

    fun toParams(action: String): Map<String, Any> = withAction(action)

    fun withLabel(label: String): Map<String, Any> = toMap() + ("label" to label)

    fun paramsWith(label: String): Map<String, Any> = withLabel(label)

    fun withValue(value: String): Map<String, Any> = toMap() + ("value" to value)

    /**
     * The text goes under the "value" key.
     */
    fun withText(text: String): Map<String, Any> = withValue(text)
}

package rateapp

/** The feed's rate-app row: the user's answer and the feedback typed into it. */
class RateAppItem(
    var answer: RateAppAnswer? = null,
    var feedbackText: String? = null,
    var isFeedbackEnabled: Boolean = true
)

enum class RateAppAnswer { NEGATIVE, FEEDBACK_SENT }

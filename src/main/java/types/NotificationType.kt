package types

/** Kinds of notification: those the push prompt is shown for, and those of the notification feed. */
enum class NotificationType {
    NEWS,
    MATCH,
    COMMENT,
    CHAT,
    REACTION,
    COMMENT_REPLY,
    UNKNOWN
}

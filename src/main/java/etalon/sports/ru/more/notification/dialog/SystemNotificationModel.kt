package etalon.sports.ru.more.notification.dialog

/** What the "enable notifications" prompt has shown, kept as JSON in the preferences. */
class SystemNotificationModel {
    var viewed = false
    var newsShown = false
    var matchShown = false
    var commentShown = false
    var chatShown = false
    var sessionCount = 0
    var timestamp = 0L
}

package app.comments.model

/** The notification comment row's names for the notification feed's rows. */
typealias ListItem = notification.UserNotification

typealias CommentItem = notification.UserNotificationCommentBlogModel

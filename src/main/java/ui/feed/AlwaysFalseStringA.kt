/*
 * Predicate on strings that returns false for every input; MessageFeedAdapter passes it to
 * UserNotificationCommentAdapter.
 */
package ui.feed

internal object AlwaysFalseStringA : (String) -> Boolean {
    override fun invoke(it: String): Boolean = false
}

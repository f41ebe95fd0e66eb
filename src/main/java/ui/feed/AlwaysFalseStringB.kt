/*
 * Predicate on strings that returns false for every input; MessageFeedAdapter passes it to
 * UserNotificationMentionAdapter.
 */
package ui.feed

internal object AlwaysFalseStringB : (String) -> Boolean {
    override fun invoke(it: String): Boolean = false
}

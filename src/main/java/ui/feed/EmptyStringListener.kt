/*
 * String callback that ignores its argument and does nothing; NewsFeedAdapter passes it to
 * ParseModel.
 */
package ui.feed

internal object EmptyStringListener : (String) -> Unit {
    override fun invoke(s: String) = Unit
}

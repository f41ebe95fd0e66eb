/*
 * Adapts a no-argument action to a string callback, ignoring the string.
 */
package ui.feed

internal class RunActionListener(private val action: () -> Unit) : (String) -> Unit {
    override fun invoke(s: String) {
        action.invoke()
    }
}

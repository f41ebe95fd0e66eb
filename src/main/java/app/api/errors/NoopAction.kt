/*
 * Provides one shared callback that does nothing, usable wherever a () -> Unit is required.
 */
package app.api.errors

internal object NoopAction : () -> Unit {

    override fun invoke() {}
}

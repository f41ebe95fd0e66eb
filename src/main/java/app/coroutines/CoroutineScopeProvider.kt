/*
 * Supplies the CoroutineScope that callers launch their coroutines in.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope

interface CoroutineScopeProvider {
    fun getScope() : CoroutineScope
}

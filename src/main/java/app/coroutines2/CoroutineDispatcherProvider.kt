/*
 * Hides which CoroutineDispatcher callers run their work on, so each implementation can hand back
 * its own.
 */
package app.coroutines2

import kotlinx.coroutines.CoroutineDispatcher

interface CoroutineDispatcherProvider {
    fun getDispatcher(): CoroutineDispatcher
}

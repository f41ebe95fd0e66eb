package app.coroutines2

import kotlinx.coroutines.g0_2

/**
 * Callers get their dispatcher through this interface, so another implementation can be supplied
 * instead.
 */
interface CoroutineDispatcherProvider {
    fun getDispatcher(): g0_2
}

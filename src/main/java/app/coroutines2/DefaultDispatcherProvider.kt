package app.coroutines2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider: CoroutineDispatcherProvider {
    /**
     * Nothing is cached here, so each call asks Dispatchers again.
     */
    override fun getDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }
}

package app.coroutines2

import kotlinx.coroutines.g0_2
import kotlinx.coroutines.z0_2

class DefaultDispatcherProvider: CoroutineDispatcherProvider {
    /**
     * Nothing is cached here, so each call asks z0_2 again.
     */
    override fun getDispatcher(): g0_2 {
        return z0_2.b()
    }
}

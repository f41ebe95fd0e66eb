/*
 * Implements the scope provider by pairing a supervisor job with the dispatcher that the injected
 * dispatcher provider returns.
 */
package app.coroutines

import app.coroutines2.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class DefaultCoroutineScopeProvider(private val dispatchersProvider: CoroutineDispatcherProvider) : CoroutineScopeProvider {
    /**
     * Each call builds a new SupervisorJob, so returned scopes share no parent and one failing
     * child leaves its siblings running.
     */
    override fun getScope(): CoroutineScope = CoroutineScope(SupervisorJob() + dispatchersProvider.getDispatcher())
}

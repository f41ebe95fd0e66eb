/*
 * A cold Flow: each collect reruns the source and sends every upstream value through
 * EmptyNewsCollector.
 */
package news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.auth.facebook.Resource
import g2.r_2

internal class NewsEmptyFlow(
    private val source: Flow<r_2<*>>
) : Flow<Resource<Boolean>> {

    override suspend fun collect(collector: FlowCollector<Resource<Boolean>>) {
        source.collect(EmptyNewsCollector(collector))
    }
}

/*
 * Turns each upstream response into exactly one Resource<Boolean> for the downstream collector.
 * The result is either an error Resource or a success whose flag says whether the news feed came
 * back empty.
 */
package news

import api.NewsByTagQuery
import app.auth.facebook.Resource
import etalon.sports.ru.extension.getResponseError
import g2.r_2
import kotlinx.coroutines.flow.FlowCollector

internal class EmptyNewsCollector(
    private val collector: FlowCollector<Resource<Boolean>>
) : FlowCollector<r_2<*>> {

    // Emits true when the response contains no news nodes
    override suspend fun emit(value: r_2<*>) {
        val resource = when (val error = value.getResponseError()) {
            null -> {
                val newsNodes = value.data()
                    .let { it as NewsByTagQuery.Data? }
                    ?.feed()?.connection()?.edges()?.mapNotNull { it.node() }
                // A null data object, or a null at any step of the feed chain, also counts as
                // empty.
                val isEmpty = newsNodes.isNullOrEmpty()
                Resource.success(isEmpty, emptyMap())
            }
            else -> Resource.error<Boolean>(error, params = emptyMap())
        }
        collector.emit(resource)
    }
}

/*
 * Turns an untyped response flow into a flow of single news resources by wrapping each downstream
 * collector in a NewsByIdFlowMapper bound to one id.
 */
package news

import app.auth.facebook.Resource
import app.tag.model.NewsItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewsByIdFlow(
    private val source: Flow<Any>,
    private val repository: NewsRepository,
    private val id: String
) : Flow<Resource<NewsItem>> {
    override suspend fun collect(collector: FlowCollector<Resource<NewsItem>>) {
        // A fresh mapper is made for each collection.
        source.collect(NewsByIdFlowMapper(collector, repository, id))
    }
}

/*
 * Adapts an untyped response flow into a flow of news list resources by wrapping each downstream
 * collector in a NewsListByTagFlowMapper.
 */
package news

import app.auth.facebook.Resource
import app.tag.model.NewsItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewsListByTagFlow(
    private val source: Flow<Any>,
    private val repository: NewsRepository
) : Flow<Resource<List<NewsItem>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<NewsItem>>>) {
        // Each collection gets its own mapper instance.
        source.collect(NewsListByTagFlowMapper(collector, repository))
    }
}

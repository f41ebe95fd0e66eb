/*
 * Maps each tag news response into a paged Resource. An error response is emitted as an error at
 * once. Otherwise the nodes are mapped to news items and emitted with the page cursor.
 */
package news

import api.NewsListByTagQuery
import app.auth.facebook.Resource
import app.tag.model.NewsItem
import etalon.sports.ru.extension.errorOrNull
import g2.r_2
import kotlinx.coroutines.flow.FlowCollector
import paging.PageInfo

class NewsListByTagFlowMapper internal constructor(
    private val collector: FlowCollector<Resource<List<NewsItem>>>,
    private val repository: NewsRepository
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        val apolloResponse = value as r_2<NewsListByTagQuery.Data>
        val cause = apolloResponse.errorOrNull()

        if (cause != null) {
            val res = Resource.error<List<NewsItem>>(cause, extras = emptyMap())
            collector.emit(res)
            return
        }

        // Missing data, tag, news or edges give an empty list, and edges without a node are
        // dropped.
        val nodes = apolloResponse.data()?.tag?.news?.edges?.mapNotNull { it.node }.orEmpty()
        val pageInfo = apolloResponse.data()?.tag?.news?.pageInfo
        val itemList = arrayListOf<NewsItem>()

        for (node in nodes) {
            val newsItem = repository.getNewsMapper().toPost(node.fragments.newsBodyFragment)

            // Nodes the mapper cannot convert are skipped instead of failing the whole page.
            if (newsItem != null) {
                itemList.add(newsItem)
            }
        }

        // Without page info, the cursor is empty and hasNextPage is false.
        val res = Resource.success(
            itemList,
            emptyMap(),
            PageInfo(pageInfo?.endCursor ?: "", pageInfo?.hasNextPage ?: false)
        )
        collector.emit(res)
    }
}

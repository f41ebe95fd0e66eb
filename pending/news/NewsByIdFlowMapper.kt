/*
 * Converts each response for one news item into a Resource. A clean response is mapped to an item,
 * which is then cached in the background. An error response falls back to the first cached item
 * stored under the id.
 */
package news

import api.NewsByIdQuery
import app.auth.facebook.Resource
import app.tag.model.NewsItem
import etalon.sports.ru.extension.errorOrNull
import g2.r_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class NewsByIdFlowMapper internal constructor(
    private val collector: FlowCollector<Resource<NewsItem>>,
    private val repository: NewsRepository,
    private val id: String
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        val apolloResponse = value as r_2<NewsByIdQuery.Data>
        var cause: Throwable? = apolloResponse.errorOrNull()
        val newsItem: NewsItem?

        if (cause == null) {
            val data = apolloResponse.data()
            newsItem = repository.getNewsMapper()
                .toPost(data?.post?.fragments?.newsBodyFragment)
        } else {
            val localDataSource = repository.getNewsLocalDataSource()
            // A cached hit after an error yields success with that item, and the error is not
            // passed on.
            newsItem = localDataSource.getNewsListByTag(id).firstOrNull()
        }

        // Null gives an error, with a null cause when the response had no error but mapping
        // produced no item.
        val res = if (newsItem == null) {
            Resource.error(cause, extras = emptyMap())
        } else {
            if (cause == null) {
                // Store the freshly loaded item in the local cache in the background
                repository.getScopeProvider().getScope().launch {
                    SaveNewsByIdAction(repository, newsItem).invoke()
                }
            }
            Resource.success(newsItem, emptyMap())
        }

        collector.emit(res)
    }
}

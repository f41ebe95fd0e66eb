/*
 * Sets every news item in the list to GENERAL, then passes the list to the local data source's
 * saveNews.
 */
package news

import app.tag.model.NewsItem
import model.NewsItemType.GENERAL

class MixedNewsCacheWriter(
    private val repository: NewsRepository,
    private val newsList: List<NewsItem>
) {

    suspend fun invoke() {
        val localDataSource = repository.getNewsLocalDataSource()
        // Items are updated in place, so the caller's objects keep the GENERAL type.
        newsList.onEach { it.itemType = GENERAL }

        localDataSource.saveNews(newsList)
    }
}

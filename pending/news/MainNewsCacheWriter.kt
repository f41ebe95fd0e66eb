/*
 * Sets every given news item to GENERAL and then stores the whole list in the repository's local
 * data source.
 */
package news

import app.tag.model.NewsItem
import model.NewsItemType.GENERAL

class MainNewsCacheWriter(
    private val repository: NewsRepository,
    private val newsList: List<NewsItem>
) {

    suspend fun invoke() {
        val localDataSource = repository.getNewsLocalDataSource()
        // Mutation happens before saving, so the stored items carry the new type.
        newsList.onEach { it.itemType = GENERAL }

        localDataSource.saveNews(newsList)
    }
}

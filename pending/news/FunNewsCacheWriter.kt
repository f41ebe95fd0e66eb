/*
 * Sets the type of every given news item to FUN, then saves the whole list through the
 * repository's local data source.
 */
package news

import app.tag.model.NewsItem
import model.NewsItemType.FUN

class FunNewsCacheWriter(
    private val repository: NewsRepository,
    private val newsList: List<NewsItem>
) {

    suspend fun invoke() {
        val localDataSource = repository.getNewsLocalDataSource()
        // The items are changed in place, so the caller's objects also end up marked FUN.
        newsList.onEach { it.itemType = FUN }

        localDataSource.saveNews(newsList)
    }
}

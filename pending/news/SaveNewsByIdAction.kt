/*
 * Marks a single news item as GENERAL and saves it alone. NewsByIdFlowMapper launches this after a
 * successful fetch.
 */
package news

import app.tag.model.NewsItem
import model.NewsItemType.GENERAL

class SaveNewsByIdAction(
    private val repository: NewsRepository,
    private val newsItem: NewsItem
) {

    suspend fun invoke() {
        val localDataSource = repository.getNewsLocalDataSource()
        newsItem.itemType = GENERAL

        localDataSource.saveNewsItem(newsItem)
    }
}

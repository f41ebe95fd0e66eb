/*
 * Retags every item as GENERAL in place, which changes the caller's objects, then saves the list
 * through the local data source.
 */
package news

import app.tag.model.NewsItem
import app.tag.model.NewsTag

internal class WorldFootballSaveAction(
    private val newsRepository: NewsRepository,
    private val newsList: List<NewsItem>
) {

    operator fun invoke() {
        newsList.forEach { it.tag = NewsTag.GENERAL }
        newsRepository.newsLocalDataSource.save(newsList)
    }
}

/*
 * A function that wraps a news list in a Triple with a null middle and the error fixed when the
 * mapper was built.
 */
package news

import app.tag.model.NewsItem

internal class NewsListResultMapper(
    private val error: Throwable?
) : Function1<List<NewsItem>, Triple<List<NewsItem>, Any?, Throwable?>> {

    override fun invoke(
        newsList: List<NewsItem>
    ): Triple<List<NewsItem>, Any?, Throwable?> = Triple(newsList, null, error)
}

/*
 * Returns the given news list in a triple with a null middle value and the error captured at
 * construction.
 */
package news

import app.tag.model.NewsItem

class MainNewsErrorMapper(
    private val cause: Throwable
) : Function1<List<NewsItem>, Triple<List<NewsItem>, Any?, Throwable>> {

    override fun invoke(newsList: List<NewsItem>): Triple<List<NewsItem>, Any?, Throwable> {
        return Triple(newsList, null, cause)
    }
}

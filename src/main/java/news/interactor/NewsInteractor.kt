/*
 * Contract for loading a news item by id and voting in one of its polls, each result delivered as
 * a flow of resources.
 */
package news.interactor

import app.auth.facebook.Resource
import app.tag.model.NewsItem
import app.tag.model.Poll
import kotlinx.coroutines.flow.Flow

interface NewsInteractor {
    fun getNewsById(newsId: String): Flow<Resource<NewsItem>>

    fun votePoll(newsId:String, pollId: String, optionId: String): Flow<Resource<Poll>>
}

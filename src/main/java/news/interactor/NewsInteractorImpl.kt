/*
 * Serves news items and poll votes from the news repository, and passes the vote flow through
 * unchanged. For a news item, each emitted resource that carries data has its Twitter blocks
 * handed to the Twitter interactor along with the full block list. The returned content then
 * replaces the article blocks before the resource is emitted.
 */
package news.interactor

import app.auth.facebook.Resource
import app.tag.model.NewsItem
import app.tag.model.Poll
import app.tag.model.TwitterBlock
import app.twitter.interactor.TwitterInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import news.NewsRepository

class NewsInteractorImpl(
        private val twitterInteractor: TwitterInteractor,
        private val newsRepository: NewsRepository
) : NewsInteractor {

    override fun votePoll(newsId: String, pollId: String, optionId: String): Flow<Resource<Poll>> {
        return newsRepository.observePollVote(newsId, pollId, optionId)
    }

    override fun getNewsById(newsId: String): Flow<Resource<NewsItem>> {
        return newsRepository.getNewsById(newsId)
                .map { resource ->
                    val newsItem = resource.data

                    var result = resource
                    // Resources whose data is null are emitted as they arrived, and the Twitter
                    // interactor is not called.
                    if (newsItem != null) {
                        var localNewsItem = newsItem
                        val twitterBlocks = localNewsItem.articleBlocks
                                .filter { it.value is TwitterBlock }

                        // Twitter blocks are refreshed before the news item is emitted
                        if (twitterBlocks.isNotEmpty()) {
                            val content = twitterInteractor
                                    .updateTwitterBlocks(twitterBlocks, localNewsItem.articleBlocks)

                            // The content is wrapped in a fresh ArrayList, and only the data of
                            // the resource is replaced, so its other fields stay as received.
                            localNewsItem = localNewsItem.copy(articleBlocks = ArrayList(content))
                            result = resource.copy(data = localNewsItem)
                        }
                    }

                    result
                }
    }

}

/*
 * Drives a news detail screen through two inputs: a news id and a vote request. Each one that is
 * set starts a new interactor flow, exposed as LiveData. Because switchMap drops the previous
 * source whenever its input changes, news and voteResult only carry the latest request. Mapping of
 * news items and poll results is handed to the injected mappers.
 */
package news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.auth.facebook.Resource
import app.auth.facebook.ResourceHelper
import app.mapper3.LinkMapper
import app.mapper3.PostMapper
import app.tag.model.NewsItem
import app.tag.model.Poll
import app.tag.model.PollVoteResult
import model.NewsModel
import news.interactor.NewsInteractor

class NewsDetailViewModel(private val newsInteractor: NewsInteractor,
                          private val newsMapper: PostMapper,
                          private val pollOptionMapper: LinkMapper
) : ViewModel() {

    private val newsId = MutableLiveData<String>()
    private val vote = MutableLiveData<VoteData>()

    /**
     * A null id yields the shared empty LiveData. Otherwise the interactor's flow for that id is
     * converted and observed.
     */
    val news = newsId.switchMap {
        it?.let {
            newsInteractor.getNewsById(it).asLiveData()
        } ?: ResourceHelper.empty.emptyLiveData()
    }

    fun requestNews(inputNewsId: String) {
        // An id equal to the current one is not set again, so repeated requests do not restart the
        // fetch.
        if (newsId.value == null || newsId.value != inputNewsId) {
            newsId.value = inputNewsId
        }
    }

    fun toNewsModel(entity: NewsItem): NewsModel = newsMapper.toNewsModel(entity)

    /**
     * Sets the id even when it is unchanged, so switchMap starts a new getNewsById flow for it.
     */
    fun refreshNews(inputNewsId: String) {
        newsId.value = inputNewsId
    }

    fun vote(inputNewsId: String, inputPollId: String, inputOptionId: String) {
        vote.value = VoteData(
            inputNewsId, inputPollId, inputOptionId
        )
    }

    fun toPollOption(entity: PollVoteResult) = pollOptionMapper.mapNonNull(entity)

    /**
     * Each vote call replaces the previous poll request. The new VoteData starts votePoll with its
     * three ids.
     */
    val voteResult: LiveData<Resource<Poll>> = vote.switchMap {
        it?.let {
            newsInteractor.votePoll(it.newsId, it.pollId, it.optionId).asLiveData()
        } ?: ResourceHelper.empty.emptyLiveData()
    }

    data class VoteData(val newsId: String, val pollId: String, val optionId: String)
}

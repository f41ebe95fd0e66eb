/*
 * Drives a tag news screen. Selecting a tag restarts both the tag's news list and its followed
 * state. A separate cursor input loads further pages, and a vote input sends poll votes through
 * the repository. Each stream is a switchMap, so a new input replaces the previous source.
 * tagSource is a plain field read inside those lambdas, which makes it matter when it is set.
 */
package news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.auth.facebook.ResourceHelper
import app.mapper3.LinkMapper
import app.mapper3.PostMapper
import app.tag.model.NewsItem
import app.tag.model.PollVoteResult
import app.mapping.TagSource

class NewsTagViewModel(
    private val newsRepository: NewsRepository,
    private val pollOptionMapper: LinkMapper,
    private val newsModelDataMapper: PostMapper,
) : ViewModel() {

    private val vote = MutableLiveData<VoteData>()
    private val tagId = MutableLiveData<String>()
    private val tagNextCursor = MutableLiveData<Pair<String, String>>()

    /**
     * A null VoteData yields the shared empty LiveData. Otherwise the repository's poll-vote flow
     * is observed.
     */
    val voteResult = vote.switchMap {
        it?.let {
            newsRepository.observePollVote(it.newsId, it.pollId, it.optionId).asLiveData()
        } ?: ResourceHelper.empty.emptyLiveData()
    }

    val tagNewsList = tagId.switchMap {
        newsRepository.observeTagNews(it, tagSource = tagSource)
            .asLiveData()
    }

    /**
     * first is the tag id and second is the cursor. A new request replaces the previous page
     * source.
     */
    val tagNewsNextPage = tagNextCursor.switchMap {
        newsRepository.observeTagNewsNextPage(it.first, it.second, tagSource)
            .asLiveData()
    }

    /**
     * Both tagNewsList and tagFollowed observe tagId, so one selectTag call restarts both flows
     * with the same tagSource.
     */
    val tagFollowed = tagId.switchMap {
        newsRepository.observeTagFollowed(it, tagSource)
            .asLiveData()
    }

    /**
     * This is initialised after the switchMap properties above. Their lambdas only read it once an
     * input emits, and later page requests reuse the last value set.
     */
    private var tagSource: TagSource = TagSource.TAG

    fun selectTag(inputTagId: String, inputTagSource: TagSource) {
        // tagSource must be assigned before tagId, because setting tagId runs the lambdas that
        // read it.
        tagSource = inputTagSource
        tagId.value = inputTagId
    }

    fun requestTagNewsNextPage(inputTagId: String, inputTagNextCursor: String) {
        tagNextCursor.value = inputTagId to inputTagNextCursor
    }

    fun toPollOption(entity: PollVoteResult) = pollOptionMapper.mapNonNull(entity)

    fun toNewsModels(list: List<NewsItem>) = newsModelDataMapper.toNewsModels(list)

    fun vote(inputNewsId: String, inputPollId: String, inputOptionId: String) {
        vote.value = VoteData(inputNewsId, inputPollId, inputOptionId)
    }

    data class VoteData(val newsId: String, val pollId: String, val optionId: String)
}

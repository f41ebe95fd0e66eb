/*
 * Turns requests to load, delete or vote on a blog post into LiveData streams of Resource results.
 * Each request method sets a trigger LiveData, and a switchMap on that trigger starts the matching
 * interactor call and exposes it as LiveData. When a new trigger value arrives, the switchMap
 * drops the previous source. A getter's LiveData must be observed for its switchMap to react, so
 * callers subscribe through the getters before results arrive.
 */
package blog

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.MutableLiveData
import entity.BlogPostEntity
import entity.DeleteBlogPostEntity
import entity.PollOptionEntity
import interactor.BlogPostInteractor
import mapper.BlogPostMapper
import app.mapper3.LinkMapper
import model.BlogPostModel
import model.PollOption
import resource.EmptyLiveData
import app.auth.facebook.Resource

class BlogPostViewModel(
    private val blogPostInteractor: BlogPostInteractor,
    private val blogPostMapper: BlogPostMapper,
    private val pollOptionMapper: LinkMapper
) : ViewModel() {

    /**
     * Each trigger holds the latest request, and each private source below is derived from exactly
     * one trigger.
     */
    private val blogPostIdTrigger = MutableLiveData<String>()
    private val deleteBlogPostTrigger = MutableLiveData<String>()
    private val voteTrigger = MutableLiveData<VoteData>()

    private val blogPostLiveData: LiveData<Resource<BlogPostEntity>> =
        Transformations.switchMap(blogPostIdTrigger) { loadBlogPost(it) }
    private val deleteBlogPostLiveData: LiveData<Resource<DeleteBlogPostEntity>> =
        Transformations.switchMap(deleteBlogPostTrigger) { deleteBlogPostSource(it) }
    private val voteLiveData: LiveData<Resource<PollOptionEntity>> =
        Transformations.switchMap(voteTrigger) { sendVote(it) }

    /**
     * setValue must run on the main thread. Each call starts a new delete, even for an id that was
     * already deleted.
     */
    fun requestDeleteBlogPost(inputBlogPostId: String) {
        deleteBlogPostTrigger.setValue(inputBlogPostId)
    }

    /**
     * A first request (no value yet) or a different id sets the trigger. Repeating the current id
     * does nothing, so a running or finished load is not restarted.
     */
    fun requestBlogPostIfChanged(inputBlogPostId: String) {
        if (blogPostIdTrigger.value == null || blogPostIdTrigger.value != inputBlogPostId) {
            blogPostIdTrigger.setValue(inputBlogPostId)
        }
    }

    fun getBlogPost(): LiveData<Resource<BlogPostEntity>> = blogPostLiveData

    fun getDeleteBlogPost(): LiveData<Resource<DeleteBlogPostEntity>> = deleteBlogPostLiveData

    fun getVote(): LiveData<Resource<PollOptionEntity>> = voteLiveData

    fun mapBlogPost(entity: BlogPostEntity): BlogPostModel {
        return blogPostMapper.map(entity)
    }

    fun mapPollOption(entity: PollOptionEntity): PollOption {
        return pollOptionMapper.map(entity)
    }

    /**
     * Unlike requestBlogPostIfChanged, this always sets the trigger, so passing the same id
     * reloads the post.
     */
    fun requestBlogPost(inputNewsId: String) {
        blogPostIdTrigger.setValue(inputNewsId)
    }

    fun vote(inputNewsId: String, inputPollId: String, inputOptionId: String) {
        voteTrigger.setValue(VoteData(inputNewsId, inputPollId, inputOptionId))
    }

    /**
     * A null trigger value returns an empty LiveData instead of calling the interactor, so
     * observers get no Resource for it.
     */
    private fun loadBlogPost(it: String?): LiveData<Resource<BlogPostEntity>> {
        return it?.let { blogPostInteractor.getBlogPost(it).asLiveData() } ?: EmptyLiveData.create()
    }

    private fun deleteBlogPostSource(it: String?): LiveData<Resource<DeleteBlogPostEntity>> {
        return it?.let { blogPostInteractor.deleteBlogPost(it).asLiveData() } ?: EmptyLiveData.create()
    }

    private fun sendVote(it: VoteData?): LiveData<Resource<PollOptionEntity>> {
        return it?.let { blogPostInteractor.vote(it.newsId, it.pollId, it.optionId).asLiveData() }
            ?: EmptyLiveData.create()
    }

    /**
     * Bundles the three ids so one trigger value carries a whole vote.
     */
    data class VoteData(val newsId: String, val pollId: String, val optionId: String)
}

package interactor

import app.auth.facebook.Resource
import blog.BlogsRepository
import entity.BlogPostEntity
import entity.DeleteBlogPostEntity
import entity.PollOptionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The blog post screen's loads, deletes and votes, over the blogs repository. */
class BlogPostInteractor(private val repository: BlogsRepository) {

    fun getBlogPost(blogPostId: String): Flow<Resource<BlogPostEntity>> = repository.getBlogPostById(blogPostId)

    fun deleteBlogPost(blogPostId: String): Flow<Resource<DeleteBlogPostEntity>> = repository.deleteBlogPost(blogPostId)

    /** The vote's answer is the poll; the screen shows the chosen option's counts. */
    fun vote(blogPostId: String, pollId: String, optionId: String): Flow<Resource<PollOptionEntity>> =
        repository.vote(blogPostId, pollId, optionId).map { resource ->
            Resource(resource.status, resource.data?.options?.firstOrNull { it.id == optionId }, resource.error,
                resource.inputData, resource.isFromDataBase, resource.pageInfo)
        }
}

/*
 * Loads blog post lists from the repository and maps them to models. The current user's list also
 * gets an ad item at its front, which widens its element type to Any. The per-user list and the
 * remote config value are passed on without extra items.
 */
package blog

import mapper.BlogPostMapper
import model.BlogPostModel
import app.remoteconfig.RemoteConfigRepository
import io.reactivex.rxjava3.core.Single
import widgets.AdStrings

class BlogListInteractor(
    private val repository: BlogsRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val mapper: BlogPostMapper
) {

    fun getUserBlogs(userId: String, pageSize: Int): Single<List<BlogPostModel>> {
        return repository.getBlogPostListByUserId(userId, pageSize)
            .map { mapper.map(it) }
    }

    fun getRemoteConfigValue() = remoteConfigRepository.getConfigValue()

    fun getBlogsList(pageSize: Int): Single<List<Any>> {
        return repository.getCurrentUserBlogPostList(pageSize)
                .map { mapper.map(it) }
                .map(BlogWithHeaderAdder)
    }

    private object BlogWithHeaderAdder: (List<BlogPostModel>) -> (List<Any>) {

        override fun invoke(input: List<BlogPostModel>): List<Any> {
            val blogList = mutableListOf<Any>()
            blogList.addAll(input)
            // Index 0 places the ad item before every post. An empty input yields a list holding
            // only that item.
            blogList.add(0, AdStrings())
            return blogList
        }
    }
}

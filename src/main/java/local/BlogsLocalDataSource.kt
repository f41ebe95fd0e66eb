/*
 * Caches blog posts in a CacheTable and reads them back in pages or one post at a time. The
 * interface states the operations, and the implementation passes each one to the dao.
 */
package local

import etalon.tribuna.com.db_module.CacheTable
import io.reactivex.rxjava3.core.Single
import model.BlogPost

interface BlogsLocalDataSource {
    fun save(blogList: List<BlogPost>)
    fun loadBlogs(lastTimestamp: Long, pageSize: Int): Single<List<BlogPost>>
    fun getBlogPost(blogPostId: String): List<BlogPost>
    fun saveBlogPost(blogPost: BlogPost)
    fun deleteBlogPost(blogPostId: String)
}

/**
 * Each post is stored under its id, with publishDate as its ordering time.
 */
class BlogsLocalDataSourceImpl(private val dao: CacheTable) : BlogsLocalDataSource {

    /**
     * Saves the whole list through putAll, keying each post by id and timing it by publishDate.
     */
    override fun save(blogList: List<BlogPost>) = dao.putAll(blogList, { it.id }, { it.publishDate })

    /** The pageSize newest posts published before lastTimestamp. */
    override fun loadBlogs(lastTimestamp: Long, pageSize: Int): Single<List<BlogPost>> =
        Single.fromCallable { dao.getPage<BlogPost>(lastTimestamp, pageSize) }

    /**
     * Gives a list of zero or one post, so a missing post yields an empty list rather than null.
     */
    override fun getBlogPost(blogPostId: String): List<BlogPost> = listOfNotNull(dao.get(blogPostId))

    override fun saveBlogPost(blogPost: BlogPost) = dao.put(blogPost.id, blogPost, blogPost.publishDate)

    override fun deleteBlogPost(blogPostId: String) = dao.remove(blogPostId)
}

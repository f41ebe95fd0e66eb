package feed

import app.blogs.FeedFilter
import app.tag.model.BlogPost
import app.tag.model.FeedObject
import blog.BlogsRepository
import common.PagingState
import cq.v_2
import etalon.sports.ru.extension.toV2

class BlogFeedRepository(
    private val blogsRepository: BlogsRepository,
) : FeedRepository<BlogPost> {

    /**
     * Delegates straight to the blogs repository with the object id.
     */
    override fun loadObject(objectId: String): v_2<FeedObject> =
        blogsRepository.deleteBlogPostRx(objectId).toV2()

    /**
     * The page number is passed as the blog tab. categoryId and filter are ignored.
     */
    override fun getFeedList(
        page: Int,
        cursor: Long?,
        count: Int,
        categoryId: String?,
        filter: FeedFilter?,
    ): v_2<Triple<List<BlogPost>, PagingState, Throwable?>> =
        blogsRepository.getBlogsList2(
            tab = page,
            count = count,
            cursor = cursor,
        )
}

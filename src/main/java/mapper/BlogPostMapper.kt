package mapper

import model.BlogPost
import model.BlogPostModel

/** Blog posts as their screens show them. */
class BlogPostMapper {
    fun map(post: BlogPost): BlogPostModel = BlogPostModel(post.id, post.title, post.publishDate)

    fun map(posts: List<BlogPost>): List<BlogPostModel> = posts.map { map(it) }
}

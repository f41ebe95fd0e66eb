package mapper

import app.mapping.UserFragmentMapper
import domain.PublicationStatus
import model.BlogPost
import model.BlogPostModel

/** Blog posts as their screens show them; a post without a known status counts as published. */
class BlogPostMapper(private val userMapper: UserFragmentMapper = UserFragmentMapper()) {
    fun map(post: BlogPost): BlogPostModel = BlogPostModel(post.id, post.title, post.publishDate,
        PublicationStatus.values().firstOrNull { it.name == post.status } ?: PublicationStatus.PUBLISHED, userMapper.map(post.author))

    fun map(posts: List<BlogPost>): List<BlogPostModel> = posts.map { map(it) }

    fun mapList(posts: List<BlogPost>): List<BlogPostModel> = map(posts)
}

package mapper

import app.mapper3.LinkMapper
import app.mapper3.OptionMapper
import app.mapper3.PollMapper
import app.mapping.UserFragmentMapper
import domain.PublicationStatus
import model.ArticleBlockModel
import model.BlogPost
import model.BlogPostModel
import model.ParagraphModel
import model.TextModel

/** Blog posts as their screens show them (the lead text and the poll as lead blocks); a post without a known status counts as published. */
class BlogPostMapper(private val userMapper: UserFragmentMapper = UserFragmentMapper(),
                     private val pollMapper: PollMapper = PollMapper(LinkMapper(), OptionMapper(LinkMapper()))) {
    fun map(post: BlogPost): BlogPostModel = BlogPostModel(post.id, post.title, post.publishDate,
        PublicationStatus.values().firstOrNull { it.name == post.status } ?: PublicationStatus.PUBLISHED, userMapper.map(post.author),
        reactCount = post.rating,
        structuredDescription = listOfNotNull(post.description?.let { ParagraphModel(listOf(ArticleBlockModel(content = TextModel(it)))) }, pollMapper.map(post.poll)))

    fun map(posts: List<BlogPost>): List<BlogPostModel> = posts.map { map(it) }

    fun mapList(posts: List<BlogPost>): List<BlogPostModel> = map(posts)
}

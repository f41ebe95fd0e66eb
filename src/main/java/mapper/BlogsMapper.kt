package mapper

import api.BlogPostFragment
import app.mapper3.LinkMapper
import app.mapper3.OptionMapper
import app.mapper3.PollMapper
import app.mapping.UserFragmentMapper
import model.BlogPost

/** A blog post from the server's BlogPostFragment (with its lead text, rating and poll); null gives null. */
class BlogsMapper(private val userMapper: UserFragmentMapper = UserFragmentMapper(),
                  private val pollMapper: PollMapper = PollMapper(LinkMapper(), OptionMapper(LinkMapper()))) {
    fun toBlogPost(fragment: BlogPostFragment?): BlogPost? =
        fragment?.let { BlogPost(it.id, it.published, it.title, it.status, it.author?.let(userMapper::toEntity),
            it.description, it.rating ?: 0, pollMapper.mapPoll(it.poll)) }
}

package mapper

import api.BlogPostFragment
import app.mapping.UserFragmentMapper
import model.BlogPost

/** A blog post from the server's BlogPostFragment; null gives null. */
class BlogsMapper(private val userMapper: UserFragmentMapper = UserFragmentMapper()) {
    fun toBlogPost(fragment: BlogPostFragment?): BlogPost? =
        fragment?.let { BlogPost(it.id, it.published, it.title, it.status, it.author?.let(userMapper::toEntity)) }
}

package mapper

import api.BlogPostFragment
import model.BlogPost

/** A blog post from the server's BlogPostFragment; null gives null. */
class BlogsMapper {
    fun toBlogPost(fragment: BlogPostFragment?): BlogPost? = fragment?.let { BlogPost(it.id, it.published, it.title) }
}

package mapping

/** The feed's name for the blog post mapper. */
typealias BlogPostMapper = mapper.BlogPostMapper

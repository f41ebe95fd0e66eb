package entity

// The blog post screen's names for what blog/BlogsRepository gives.

/** A blog post as the repository keeps it. */
typealias BlogPostEntity = model.BlogPost

/** The post that the server deleted. */
typealias DeleteBlogPostEntity = model.DeletedBlogPost

/** A vote's answer: the chosen option with its new counts. */
typealias PollOptionEntity = app.tag.model.PollVoteResult

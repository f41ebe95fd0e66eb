package domain

/** A like or dislike of a blog post (the schema's UserReaction). */
typealias VoteType = type.UserReaction

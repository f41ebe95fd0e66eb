package model

/** The blog post that the server deleted: a feed object by its id. */
typealias DeletedBlogPost = app.tag.model.FeedObject

package app.tag.model

/** A blog post as the feed's repository gives it. */
typealias BlogPost = model.BlogPost

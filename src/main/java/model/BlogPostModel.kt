package model

/** A blog post as its screens show it: the title and the publish date in seconds. */
data class BlogPostModel(val id: String, val title: String?, val publishDate: Long)

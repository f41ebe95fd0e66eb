package model

/** A blog post as loaded from the server and kept in the local cache; publishDate in seconds. */
data class BlogPost(val id: String, val publishDate: Long, val title: String? = null)

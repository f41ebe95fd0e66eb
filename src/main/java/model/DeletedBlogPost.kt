package model

/** The id of a blog post that the server deleted. */
data class DeletedBlogPost(val id: String)

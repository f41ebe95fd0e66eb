package model

import entity.UserSummaryEntity

/** A blog post as loaded from the server and kept in the local cache; publishDate in seconds; status PUBLISHED or UNPUBLISHED. */
data class BlogPost(val id: String, val publishDate: Long, val title: String? = null, val status: String? = null, val author: UserSummaryEntity? = null)

package model

import entity.UserSummaryEntity

/**
 * A blog post as loaded from the server and kept in the local cache; publishDate in seconds; status PUBLISHED or UNPUBLISHED;
 * its lead text, rating and poll.
 */
data class BlogPost(val id: String, val publishDate: Long, val title: String? = null, val status: String? = null, val author: UserSummaryEntity? = null,
                    val description: String? = null, val rating: Int = 0, val poll: app.tag.model.PollBlock? = null)

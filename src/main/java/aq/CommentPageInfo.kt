package aq

/** Where a comment list ends: the cursor for the next page and whether there is one. */
data class CommentPageInfo(val endCursor: String?, val hasNextPage: Boolean)

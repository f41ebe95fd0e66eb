package bloglist

/** Which posts a blog list shows: a user's, or the signed-in user's own (headed by the new-post row). */
enum class ParseModel { USER_POSTS, MY_POSTS }

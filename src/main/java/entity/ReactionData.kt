package entity

/** An object's reactions as the server reports them after a change. */
data class ReactionData(val objectId: String, val likesCount: Int, val dislikesCount: Int, val userReaction: String?)

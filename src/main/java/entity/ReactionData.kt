package entity

/** An object's reactions as the server answered a reaction. */
data class ReactionData(val objectId: String, val likesCount: Int, val dislikesCount: Int)

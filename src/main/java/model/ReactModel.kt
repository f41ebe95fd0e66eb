package model

import enums.ReactionType

/** An object's reactions: the counts and the signed-in user's own. */
data class ReactModel(val objectId: String, val likes: Int, val dislikes: Int, val userReaction: ReactionType) {
    fun id(): String = objectId
}

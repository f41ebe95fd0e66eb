/*
 * Maps reaction data to a ReactModel; a user reaction naming no ReactionType becomes NONE.
 */
package mapper

import entity.ReactionData
import enums.ReactionType
import model.ReactModel

class ReactionMapper {
    fun mapNotNull(data: ReactionData) = ReactModel(data.objectId, data.likesCount, data.dislikesCount,
        ReactionType.values().find { it.name == data.userReaction } ?: ReactionType.NONE)
}

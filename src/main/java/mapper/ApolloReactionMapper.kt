/*
 * Turns a server reaction fragment into ReactionData, counting missing likes or dislikes as zero.
 */
package mapper

import entity.ReactionData
import fragment.ReactionFragment

class ApolloReactionMapper {
    fun map(fragment: ReactionFragment) =
        ReactionData(fragment.objectId, fragment.likesCount ?: 0, fragment.dislikesCount ?: 0, fragment.userReaction)
}

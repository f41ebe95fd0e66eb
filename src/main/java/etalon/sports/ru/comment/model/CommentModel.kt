/*
 * Models a top-level comment as a ContentModel whose reaction and reaction count are vars, so they
 * can be changed on the same instance after it is created.
 */
package etalon.sports.ru.comment.model

import content.ContentModel
import enums.ReactionType
import etalon.sports.ru.user.domain.model.UserModel

/** A top-level comment on a news item or blog post. */
data class CommentModel(
    override val id: String,
    val objectId: String,
    val text: String,
    val date: Long,
    val user: UserModel,
    var reactionCount: Int,
    var reaction: ReactionType?,
    val repliesCount: Int,
    val isOwn: Boolean
) : ContentModel {
    val authorId get() = user.id
    val reactCount get() = reactionCount

    /**
     * Replaces only the reaction; reactionCount is left as it was and has to be updated
     * separately.
     */
    fun addReaction(reaction: ReactionType) {
        this.reaction = reaction
    }
}

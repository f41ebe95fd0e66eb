/*
 * Holds one chat message plus a reaction state that can change. reaction is declared in the body,
 * so it takes no part in equals, hashCode or copy.
 */
package chat

import content.ContentModel
import enums.ReactionType
import etalon.sports.ru.user.domain.model.UserModel

/** A chat message as the chat list shows it. */
data class ChatModel(
    override val id: String,
    val chatId: String,
    val text: String,
    val date: Long,
    val user: UserModel,
    var likesCount: Int,
    val quote: String?,
    val isEdited: Boolean,
    val isDeleted: Boolean,
    val isOwn: Boolean
) : ContentModel {
    var reaction: ReactionType? = null
    /**
     * A delegate to likesCount, so reads and writes of reactionCount go to that constructor field.
     */
    var reactionCount by this::likesCount

    fun addReaction(reaction: ReactionType) {
        this.reaction = reaction
    }
}

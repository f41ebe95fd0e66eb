package chat

import content.ContentModel
import etalon.sports.ru.user.domain.model.UserModel

/** A chat message as the chat list shows it. */
data class ChatModel(
    override val id: String,
    val chatId: String,
    val text: String,
    val date: Long,
    val user: UserModel,
    val likesCount: Int,
    val quote: String?,
    val isEdited: Boolean,
    val isDeleted: Boolean,
    val isOwn: Boolean
) : ContentModel

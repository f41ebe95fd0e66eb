package summarymapper

import app.codec.ParentChatMessageFragment
import details.SummaryChatMessage

/** A message of the match chat as the server gives it. */
class ChatMatchMapper {
    fun map(message: ParentChatMessageFragment): SummaryChatMessage {
        val user = message.user.fragments.userFragment
        return SummaryChatMessage(message.id, user.name, user.avatar?.main, message.text)
    }
}

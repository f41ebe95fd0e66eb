package chatmapper

import app.codec.ChatEntity
import chat.Chat

class ChatEntityMapper {
    fun toChat(entity: ChatEntity?) = entity?.let { Chat(it.id, it.text) }
}

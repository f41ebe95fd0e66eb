package chat

/** The feed's name for a chat message. */
typealias ChatMessage = ChatModel

package chat

/** A chat message as a notification names it. */
data class Chat(val id: String, val text: String?)

package etalon.sports.ru.chat.domain.model

/** A chat room: its id and title. */
data class ChatRoomModel(val id: String, val title: String)

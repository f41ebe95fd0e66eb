/*
 * Builds chat rooms from the server's room data, each starting unwatched, with an empty title when
 * none came. The list mapper unwraps each holder's fragment first.
 */
package mapper

import fragment.ChatRoomData
import graphql.ChatRoomHolder
import model.ChatRoom

class ChatRoomEntityMapper {
    fun map(from: ChatRoomData) = ChatRoom(from.id, false, from.title.orEmpty())
}

class ChatRoomListEntityMapper(private val chatRoomEntityMapper: ChatRoomEntityMapper) {
    fun map(from: List<ChatRoomHolder>) = from.map { chatRoomEntityMapper.map(it.fragments().chatRoomData()) }
}

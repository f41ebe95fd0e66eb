/*
 * Defines the chat list query, the chat room subscription and the create-chat mutation on the
 * Document base classes. Each one appends ChatRoomData.DEFINITION to its own text for the
 * ...ChatRoomData spread. Each read walks the response down to the object holding the room and
 * hands that reader to ChatRoomHolder.read, which wraps ChatRoomData.read in ChatRoomFragments.
 * The Data classes are read only: their marshallers return NO_MARSHALLER, so writing one back
 * produces no fields.
 */
package graphql

import app.apollo.DocumentMutation
import app.apollo.DocumentQuery
import app.apollo.DocumentSubscription
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import fragment.ChatRoomData

/** A selection that spreads ChatRoomData. */
class ChatRoomFragments(private val chatRoomData: ChatRoomData) {
    fun chatRoomData() = chatRoomData
}

/** An object holding a chat room. */
class ChatRoomHolder(private val fragments: ChatRoomFragments) {
    fun fragments() = fragments

    companion object {
        /**
         * ChatRoomData is read from the holding object's own reader, since the fragment is spread
         * into that object rather than nested under a field.
         */
        fun read(reader: ResponseReader) = ChatRoomHolder(ChatRoomFragments(ChatRoomData.read(reader)))
    }
}

/**
 * A marshaller that writes nothing, shared by the three Data classes.
 */
private val NO_MARSHALLER = ResponseFieldMarshaller { }

/** The chat rooms. */
class ChatRoomListQuery : DocumentQuery<ChatRoomListQuery.Data>(
    "query ChatRoomList {\n  chats {\n    __typename\n    ...ChatRoomData\n  }\n}" + ChatRoomData.DEFINITION, "ChatRoomList", emptyMap()
) {
    class Data(private val chats: List<ChatRoomHolder>?) : Operation.Data {
        fun chats() = chats
        override fun marshaller() = NO_MARSHALLER
    }

    /**
     * Null entries in chats are dropped, and a missing chats list stays null.
     */
    override fun read(reader: ResponseReader) =
        Data(reader.readList(CHATS) { item -> item.readObject { ChatRoomHolder.read(it) } }?.filterNotNull())

    private companion object {
        val CHATS: ResponseField = ResponseField.forList("chats", "chats", null, true, null)
    }
}

/** A chat room's changes. */
class ChatRoomSubscription : DocumentSubscription<ChatRoomSubscription.Data>(
    "subscription ChatRoom {\n  chat {\n    __typename\n    chatRoom {\n      __typename\n      ...ChatRoomData\n    }\n  }\n}" + ChatRoomData.DEFINITION,
    "ChatRoom", emptyMap()
) {
    class Chat(private val chatRoom: ChatRoomHolder?) {
        fun chatRoom() = chatRoom
    }

    class Data(private val chat: Chat?) : Operation.Data {
        fun chat() = chat
        override fun marshaller() = NO_MARSHALLER
    }

    /**
     * Both chat and chatRoom are optional, so either level may come back null.
     */
    override fun read(reader: ResponseReader) =
        Data(reader.readObject(CHAT) { chat -> Chat(chat.readObject(ROOM) { ChatRoomHolder.read(it) }) })

    private companion object {
        val CHAT: ResponseField = ResponseField.forObject("chat", "chat", null, true, null)
        val ROOM: ResponseField = ResponseField.forObject("chatRoom", "chatRoom", null, true, null)
    }
}

/** Creates a chat room of the given title. */
class CreateChatRoomMutation(title: String) : DocumentMutation<CreateChatRoomMutation.Data>(
    "mutation CreateChatRoom(\$title: String!) {\n  createChat(title: \$title) {\n    __typename\n    result {\n      __typename\n      chat {\n        __typename\n        ...ChatRoomData\n      }\n    }\n  }\n}" + ChatRoomData.DEFINITION,
    "CreateChatRoom", mapOf("title" to title)
) {
    class Result(private val chat: ChatRoomHolder?) {
        fun chat() = chat
    }

    class CreateChat(private val result: Result?) {
        fun result() = result
    }

    class Data(private val createChat: CreateChat?) : Operation.Data {
        fun createChat() = createChat
        override fun marshaller() = NO_MARSHALLER
    }

    /**
     * Three optional levels, createChat, result and chat, each of which may be null.
     */
    override fun read(reader: ResponseReader) = Data(reader.readObject(CREATE) { create ->
        CreateChat(create.readObject(RESULT) { result -> Result(result.readObject(CHAT) { ChatRoomHolder.read(it) }) })
    })

    private companion object {
        // The title argument is bound to the operation variable title, which is filled from the
        // constructor's variables map.
        val CREATE: ResponseField = ResponseField.forObject("createChat", "createChat", mapOf("title" to mapOf("kind" to "Variable", "variableName" to "title")), true, null)
        val RESULT: ResponseField = ResponseField.forObject("result", "result", null, true, null)
        val CHAT: ResponseField = ResponseField.forObject("chat", "chat", null, true, null)
    }
}

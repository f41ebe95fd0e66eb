package app.codec

import app.auth.facebook.ActionsResponse.Companion.string
import com.apollographql.apollo.api.internal.ResponseReader

/** A notification's comment, as the server gives it. */
data class CommentEntity(val id: String, val text: String?, val objectClass: String?, val objectId: String?) {
    companion object {
        fun read(reader: ResponseReader) = CommentEntity(reader.string("id")!!, reader.string("text"), reader.string("objectClass"), reader.string("objectId"))
    }
}

/** A notification's blog post. */
data class BlogEntity(val id: String, val title: String?) {
    companion object {
        fun read(reader: ResponseReader) = BlogEntity(reader.string("id")!!, reader.string("title"))
    }
}

/** A notification's chat message. */
data class ChatEntity(val id: String, val text: String?, val chatId: String?) {
    companion object {
        fun read(reader: ResponseReader) = ChatEntity(reader.string("id")!!, reader.string("text"), reader.string("chatId"))
    }
}

/** A notification's reaction. */
data class ReactEntity(val type: String) {
    companion object {
        fun read(reader: ResponseReader) = ReactEntity(reader.string("type")!!)
    }
}

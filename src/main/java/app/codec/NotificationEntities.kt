package app.codec

import app.auth.facebook.ActionsResponse.Companion.string
import com.apollographql.apollo.api.internal.ResponseReader

/** A notification's comment, as the server gives it. */
data class CommentEntity(val id: String, val text: String?) {
    companion object {
        fun read(reader: ResponseReader) = CommentEntity(reader.string("id")!!, reader.string("text"))
    }
}

/** A notification's blog post. */
data class BlogEntity(val id: String, val title: String?) {
    companion object {
        fun read(reader: ResponseReader) = BlogEntity(reader.string("id")!!, reader.string("title"))
    }
}

/** A notification's chat message. */
data class ChatEntity(val id: String, val text: String?) {
    companion object {
        fun read(reader: ResponseReader) = ChatEntity(reader.string("id")!!, reader.string("text"))
    }
}

/** A notification's reaction. */
data class ReactEntity(val type: String) {
    companion object {
        fun read(reader: ResponseReader) = ReactEntity(reader.string("type")!!)
    }
}

/*
 * Builds the plain value objects a notification carries (comment, blog post, chat message,
 * reaction) from a response reader, one read function each, taking fields by name through the
 * string and obj helpers. Each read needs its id or type and throws a NullPointerException when
 * that is missing, while the other fields stay nullable.
 */
package app.codec

import app.auth.facebook.ActionsResponse.Companion.string
import app.auth.facebook.ActionsResponse.Companion.obj
import com.apollographql.apollo.api.internal.ResponseReader
import entity.AvatarEntity
import entity.UserSummaryEntity

/** A notification's comment, as the server gives it, with its author. */
data class CommentEntity(val id: String, val text: String?, val objectClass: String?, val objectId: String?, val user: UserSummaryEntity?) {
    companion object {
        /**
         * A present user object becomes a UserSummaryEntity. A missing name turns into an empty
         * string, and an avatar string, if any, is wrapped in AvatarEntity. The last three
         * arguments are fixed values.
         */
        fun read(reader: ResponseReader) = CommentEntity(reader.string("id")!!, reader.string("text"), reader.string("objectClass"), reader.string("objectId"),
            reader.obj("user") { UserSummaryEntity(it.string("id")!!, it.string("name").orEmpty(), it.string("avatar")?.let(::AvatarEntity), 0, null, null) })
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

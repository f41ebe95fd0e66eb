/*
 * Reads notification feed entries by hand. FeedEntry.read walks the response through small helpers
 * for nullable fields and builds a tree of holder classes, each of which exposes its fields
 * through getters. An action has content, notice and reply branches. Notices and replies carry a
 * content type and a body whose items are wrapped twice, as Data over Entity, matching a data {
 * entity } nesting. Content posts and reactions are wrapped once, in Entity only. Fields are read
 * as nullable, so a missing branch gives null, except that a content type's kind is required.
 */
package app.auth.facebook

import app.codec.BlogEntity
import app.codec.ChatEntity
import app.codec.CommentEntity
import app.codec.ReactEntity
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import content.ContentType

/** The notification feed's entries as NotificationsQuery reads them (its selection is in the query's document). */
class ActionsResponse {

    /** One entry: [text] is its id, [id] its creation time, [referenceId] the time it was watched. */
    class FeedEntry(private val text: String?, private val type: Type?, private val id: Long?, private val referenceId: Long?, private val action: Action?) {
        fun text() = text
        fun type() = type
        fun id() = id
        fun referenceId() = referenceId
        fun action() = action

        companion object {
            /**
             * type is taken from the value of a nested object, and action is read from a nested
             * object through Action.read.
             */
            fun read(r: ResponseReader) = FeedEntry(r.string("text"), r.obj("type") { Type(it.string("value")) }, r.long("id"), r.long("referenceId"),
                r.obj("action") { Action.read(it) })
        }
    }

    class Type(private val value: String?) {
        fun value() = value
    }

    class Action(private val content: Content?, private val notice: Notice?, private val reply: Reply?) {
        fun content() = content
        fun notice() = notice
        fun reply() = reply

        companion object {
            /**
             * In a notice body, comment is read as a BlogEntity and item as a CommentEntity. In a
             * reply body, comment is read as a CommentEntity.
             */
            fun read(r: ResponseReader) = Action(
                r.obj("content") { Content(it.obj("post") { p -> Post(p.entity("comment", CommentEntity::read)) }) },
                r.obj("notice") { Notice(it.contentType(), it.obj("body") { b -> NoticeBody(b.data("comment", BlogEntity::read), b.data("chat", ChatEntity::read), b.data("item", CommentEntity::read)) },
                    it.obj("reaction") { re -> Reaction(re.entity("item", ReactEntity::read)) }) },
                r.obj("reply") { Reply(it.contentType(), it.obj("body") { b -> ReplyBody(b.data("chat", ChatEntity::read), b.data("comment", CommentEntity::read)) }) })
        }
    }

    class Content(private val post: Post?) {
        fun post() = post
    }

    class Post(private val comment: Entity<CommentEntity>?) {
        fun comment() = comment
    }

    class Notice(private val type: ContentType?, private val body: NoticeBody?, private val reaction: Reaction?) {
        fun type() = type
        fun body() = body
        fun reaction() = reaction
    }

    class NoticeBody(private val comment: Data<BlogEntity>?, private val chat: Data<ChatEntity>?, private val item: Data<CommentEntity>?) {
        fun comment() = comment
        fun chat() = chat
        fun item() = item
    }

    class Reaction(private val item: Entity<ReactEntity>?) {
        fun item() = item
    }

    class Reply(private val type: ContentType?, private val body: ReplyBody?) {
        fun type() = type
        fun body() = body
    }

    class ReplyBody(private val chat: Data<ChatEntity>?, private val comment: Data<CommentEntity>?) {
        fun chat() = chat
        fun comment() = comment
    }

    /**
     * Wraps the data level: data() gives the Entity, and its entity() gives the read value.
     */
    class Data<E>(private val data: Entity<E>?) {
        fun data() = data
    }

    class Entity<E>(private val entity: E?) {
        fun entity() = entity
    }

    companion object {
        /**
         * Each helper builds a nullable ResponseField on the fly, using the name as both response
         * name and field name, so the names must match the query's selection exactly.
         */
        fun ResponseReader.string(name: String): String? = readString(ResponseField.forString(name, name, null, true, null))

        fun ResponseReader.long(name: String): Long? = readLong(ResponseField.forLong(name, name, null, true, null))

        /**
         * read runs on the nested object's reader, and a null object gives null.
         */
        fun <T : Any> ResponseReader.obj(name: String, read: (ResponseReader) -> T): T? =
            readObject(ResponseField.forObject(name, name, null, true, null), read)

        /**
         * Reads name { entity { … } }, one level of wrapping.
         */
        private fun <E : Any> ResponseReader.entity(name: String, read: (ResponseReader) -> E) = obj(name) { Entity(it.obj("entity", read)) }

        /**
         * Reads name { data { entity { … } } }, Data over Entity.
         */
        private fun <E : Any> ResponseReader.data(name: String, read: (ResponseReader) -> E) = obj(name) { Data(it.entity("data", read)) }

        /**
         * Reads a type object whose kind string is required through !! and whose text is optional,
         * and turns it into a ContentType.
         */
        private fun ResponseReader.contentType() = obj("type") { ContentType(it.string("kind")!!, it.string("text")) }
    }
}

/*
 * Two ban mutations share one answer shape: each document aliases its own field to ban, so one
 * BanData reads and writes both. BanResult holds result { success status }, with status turned
 * from an enum name into an ErrorCode. Each mutation's Data subclass only supplies the type its
 * DocumentMutation needs, and reading goes through BanData.readBan.
 */
package app.auth.facebook

import app.api.errors.ErrorCode
import app.apollo.DocumentMutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// A moderator's bans of a user (userban/BanMutations): the answer is the ban's result.

/** A ban's answer: { result { success status } }. */
class BanResult(private val result: Result?) {
    class Result(private val success: Boolean?, private val status: ErrorCode?) {
        fun success() = success
        fun status() = status
    }

    fun result() = result

    /**
     * Writes status back by its enum name, the same string that map reads.
     */
    fun marshaller() = ResponseFieldMarshaller { w ->
        w.writeObject(RESULT, result?.let { r -> ResponseFieldMarshaller { it.writeBoolean(SUCCESS, r.success()); it.writeString(STATUS, r.status()?.name) } })
    }

    companion object {
        private val RESULT = ResponseField.forObject("result", "result", null, true, null)
        private val SUCCESS = ResponseField.forBoolean("success", "success", null, true, null)
        private val STATUS = ResponseField.forEnum("status", "status", null, true, null)

        fun map(reader: ResponseReader) = BanResult(reader.readObject(RESULT) { r ->
            Result(r.readBoolean(SUCCESS), r.readString(STATUS)?.let { name -> ErrorCode.values().firstOrNull { it.name == name } ?: ErrorCode.UNKNOWN })
        })
    }
}

/** The data of a ban mutation: its answer under `ban`. */
open class BanData(private val ban: BanResult?) : Operation.Data {
    fun ban() = ban
    override fun marshaller() = ResponseFieldMarshaller { it.writeObject(BAN, ban?.marshaller()) }

    companion object {
        /**
         * The response name is the alias ban, which both documents use, so the same field reads
         * the answer of shadowBan and of temporaryBan.
         */
        val BAN: ResponseField = ResponseField.forObject("ban", "ban", null, true, null)
        fun readBan(reader: ResponseReader) = reader.readObject(BAN) { BanResult.map(it) }
    }
}

/** Hides a user's posts and comments from everyone else. */
class SetShadowBanMutation(userId: String) : DocumentMutation<SetShadowBanMutation.Data>(
    "mutation SetShadowBan(\$userId: ID!) { ban: shadowBan(userId: \$userId) { __typename result { __typename success status } } }",
    "SetShadowBan", mapOf("userId" to userId)
) {
    /**
     * Adds nothing to BanData; it gives this mutation its own Data type.
     */
    class Data(ban: BanResult?) : BanData(ban)

    override fun read(reader: ResponseReader) = Data(BanData.readBan(reader))
}

/** Bans a user for [duration] with [reason]. */
class SetTemporaryBanMutation(userId: String, reason: String, duration: Int) : DocumentMutation<SetTemporaryBanMutation.Data>(
    "mutation SetTemporaryBan(\$userId: ID!, \$reason: String!, \$duration: Int!) { ban: temporaryBan(userId: \$userId, reason: \$reason, duration: \$duration) { __typename result { __typename success status } } }",
    "SetTemporaryBan", mapOf("userId" to userId, "reason" to reason, "duration" to duration)
) {
    class Data(ban: BanResult?) : BanData(ban)

    /**
     * duration is written as an Int and reason as a string by DocumentOperation's writer.
     */
    override fun read(reader: ResponseReader) = Data(BanData.readBan(reader))
}

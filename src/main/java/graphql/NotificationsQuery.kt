/*
 * Fetches one user's notification feed and maps each entry with ActionsResponse.FeedEntry.read.
 * responseFieldMapper reads the notifications object through the obj extension, then the fields
 * list under it using the FIELDS constant. The query text selects nested action, notice and reply
 * shapes and is minified once in the companion. The variables carry userId as the ID scalar.
 */
package graphql

import app.apollo.Query
import app.auth.facebook.ActionsResponse
import app.auth.facebook.ActionsResponse.Companion.obj
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import type.CustomType

/** The notification feed of the user [userId]. */
data class NotificationsQuery(val userId: String) : Query<NotificationsQuery.Data, NotificationsQuery.Data, Operation.Variables> {

    /**
     * Built once per instance; valueMap holds the plain userId string, while marshaller writes it
     * as the ID scalar.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap() = mapOf("userId" to userId)
        override fun marshaller() = InputFieldMarshaller { it.writeCustom("userId", CustomType.ID, userId) }
    }

    override fun queryDocument() = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * A missing fields list becomes an empty list through orEmpty, but null entries inside it are
     * kept.
     */
    override fun responseFieldMapper() = ResponseFieldMapper { reader ->
        Data(reader.obj("notifications") { Notifications(it.readList(FIELDS[0]) { item -> item.readObject { e -> ActionsResponse.FeedEntry.read(e) } }.orEmpty()) })
    }

    override fun wrapData(data: Data?) = data

    override fun name() = OPERATION_NAME

    override fun operationId() = "Notifications"

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /** Read only, never written back (no normalized cache), so the marshaller writes nothing. */
    class Data(private val notifications: Notifications?) : Operation.Data {
        fun notifications() = notifications
        override fun marshaller() = ResponseFieldMarshaller { }
    }

    class Notifications(private val fields: List<ActionsResponse.FeedEntry?>) {
        fun fields() = fields
    }

    companion object {
        /**
         * Declared non-nullable, yet the read in responseFieldMapper still covers a null result
         * with orEmpty.
         */
        private val FIELDS = arrayOf(ResponseField.forList("fields", "fields", null, false, null))

        /**
         * The aliases rename keys in the response: id comes back as text, createdAt as id and
         * watchedAt as referenceId, so FeedEntry.read sees the values under those names.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
            query Notifications(${'$'}userId: ID!) {
              notifications(userId: ${'$'}userId) {
                fields {
                  text: id
                  type { value }
                  id: createdAt
                  referenceId: watchedAt
                  action {
                    content { post { comment { entity { id text objectClass objectId user { id name avatar } } } } }
                    notice {
                      type { kind text }
                      body {
                        comment { data { entity { id title } } }
                        chat { data { entity { id text chatId } } }
                        item { data { entity { id text objectClass objectId user { id name avatar } } } }
                      }
                      reaction { item { entity { type } } }
                    }
                    reply {
                      type { kind text }
                      body {
                        chat { data { entity { id text chatId } } }
                        comment { data { entity { id text objectClass objectId user { id name avatar } } } }
                      }
                    }
                  }
                }
              }
            }
            """.trimIndent()
        )

        private val OPERATION_NAME = object : OperationName {
            override fun name() = "Notifications"
        }
    }
}

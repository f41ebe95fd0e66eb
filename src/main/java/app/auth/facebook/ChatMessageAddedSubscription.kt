/*
 * Describes a GraphQL subscription that streams the messages newly added to one chat, in the shape
 * the Apollo runtime expects of an operation. The runtime builds the request from the query
 * document and the variables object through composeRequestBody. It then hands each incoming
 * payload to responseFieldMapper, which reads the single nullable chatMessageAdded object into
 * Data through ChatMessageFragment. Data.marshaller writes that object back under the same FIELDS
 * entry, so reading and writing share one field definition.
 */
package app.auth.facebook

import app.apollo.OperationDefaults
import app.codec.ChatMessageFragment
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

/** Each message that comes into a chat. */
data class ChatMessageAddedSubscription(
    val chatId: String
) : OperationDefaults<ChatMessageAddedSubscription.Data, ChatMessageAddedSubscription.Data, Operation.Variables>, com.apollographql.apollo.api.Subscription<ChatMessageAddedSubscription.Data, ChatMessageAddedSubscription.Data, Operation.Variables> {

    /**
     * Transient keeps the anonymous variables object out of Java serialization of this data class.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        // chatId goes out as the schema's ID custom type, matching the ID! declared for $chatId in
        // the document.
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeCustom("chatId", CustomType.ID, chatId)
        }

        // valueMap and the marshaller must name the same single key, chatId.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("chatId", chatId)
        }
    }

    /**
     * A fixed string, the same as the operation name, so it stays the same when the document text
     * changes.
     */
    override fun operationId() = "ChatMessageAdded"

    override fun queryDocument() = QUERY_DOCUMENT

    override fun wrapData(data: Data?) = data

    /**
     * chatMessageAdded is optional, so a null payload gives Data with a null message instead of an
     * error.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader.readObject(FIELDS[0]) { ChatMessageFragment(it) }) }

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(persistedQuery: Boolean, includeQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(this, persistedQuery, includeQueryDocument, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    data class Data(val chatMessageAdded: ChatMessageFragment?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { writer -> writer.writeObject(FIELDS[0], chatMessageAdded?.marshaller()) }
    }

    companion object {
        /**
         * One entry shared by the mapper and Data.marshaller; the true flag marks the field as
         * optional.
         */
        private val FIELDS = arrayOf(ResponseField.forObject("chatMessageAdded", "chatMessageAdded", null, true, null))

        /**
         * The fragment definition is appended after the operation so the ...ChatMessageFragment
         * spread resolves within the same document.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "subscription ChatMessageAdded(\$chatId: ID!) {\n" +
                "  chatMessageAdded(chatId: \$chatId) {\n" +
                "    __typename\n" +
                "    ...ChatMessageFragment\n" +
                "  }\n" +
                "}\n" +
                ChatMessageFragment.DEFINITION
        )

        private val OPERATION_NAME = object : OperationName {
            override fun name() = "ChatMessageAdded"
        }
    }
}

/*
 * Sends a GraphQL mutation that replaces the text of the chat message with the given id and reads
 * back the changed message as ChatMessageFragment. Both variables are required: the id goes out as
 * the ID custom type and the text as a plain string. The mapper reads the single nullable
 * editChatMessage object into Data. Data.marshaller writes that object back under the same FIELDS
 * entry.
 */
package app.auth.facebook

import app.apollo.Mutation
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

/** Changes the text of one's own chat message. */
data class EditChatMessageMutation(
    val id: String,
    val text: String
) : Mutation<EditChatMessageMutation.Data, EditChatMessageMutation.Data, Operation.Variables> {

    /**
     * Transient keeps the anonymous variables object out of Java serialization of this data class.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeCustom("id", CustomType.ID, id)
            // text is written as given; nothing here checks its length or emptiness.
            writer.writeString("text", text)
        }

        // Neither variable is optional, so both keys are always present, unlike the Input-based
        // queries.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("id", id)
            put("text", text)
        }
    }

    override fun operationId() = "EditChatMessage"

    override fun queryDocument() = QUERY_DOCUMENT

    override fun wrapData(data: Data?) = data

    /**
     * editChatMessage is optional, so a null result gives Data with a null message and no error.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader.readObject(FIELDS[0]) { ChatMessageFragment(it) }) }

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(persistedQuery: Boolean, includeQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(this, persistedQuery, includeQueryDocument, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    data class Data(val editChatMessage: ChatMessageFragment?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { writer -> writer.writeObject(FIELDS[0], editChatMessage?.marshaller()) }
    }

    companion object {
        private val FIELDS = arrayOf(ResponseField.forObject("editChatMessage", "editChatMessage", null, true, null))

        /**
         * The fragment definition follows the mutation so the ...ChatMessageFragment spread
         * resolves in the same document.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation EditChatMessage(\$id: ID!, \$text: String!) {\n" +
                "  editChatMessage(id: \$id, text: \$text) {\n" +
                "    __typename\n" +
                "    ...ChatMessageFragment\n" +
                "  }\n" +
                "}\n" +
                ChatMessageFragment.DEFINITION
        )

        private val OPERATION_NAME = object : OperationName {
            override fun name() = "EditChatMessage"
        }
    }
}

/*
 * Describes the SendChatComplaint GraphQL mutation to the Apollo client: a chat message id, a
 * complaint id and an optional reason go out as variables, and the answer is read as Data holding
 * a SuccessResult. The client takes the document and name from the companion and asks variables()
 * for the values. composeRequestBody builds the HTTP body, and responseFieldMapper passes the
 * response reader to Data and then to SuccessResult.
 */
package mutations

import app.apollo.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Input
import type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class SendChatComplaintMutation(
    val messageId: String,
    val complaintId: String,
    val reason: Input<String>
) : Mutation<SendChatComplaintMutation.Data, SendChatComplaintMutation.Data, Operation.Variables> {

    override fun operationId() = OPERATION_ID

    override fun queryDocument() = QUERY_DOCUMENT

    override fun composeRequestBody(persistQuery: Boolean, includeDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(this, persistQuery, includeDocument, scalarTypeAdapters)

    override fun wrapData(data: Data?) = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("messageId", messageId)
            put("complaintId", complaintId)
            // An absent Input leaves the reason key out, so the server sees the variable unset,
            // while a defined Input sends its value even when that is null. Example:
            // Input.absent() gives a map of messageId and complaintId only; Input.optional("spam")
            // adds reason = "spam".
            if (reason.defined) put("reason", reason.value)
        }

        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeCustom("messageId", CustomType.ID, messageId)
            writer.writeCustom("complaintId", CustomType.ID, complaintId)
            // Carries the same check as valueMap, so the map and the written JSON agree on whether
            // reason is present.
            if (reason.defined) writer.writeString("reason", reason.value)
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    data class Data(val sendChatComplaint: SuccessResult?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { writer -> writer.writeObject(FIELDS[0], sendChatComplaint?.marshaller()) }

        companion object {
            private val FIELDS = arrayOf(ResponseField.forObject("sendChatComplaint", "sendChatComplaint", null, true, null))

            /**
             * A null sendChatComplaint gives Data(null); otherwise the nested reader goes to
             * SuccessResult.
             */
            operator fun invoke(reader: ResponseReader) = Data(reader.readObject(FIELDS[0]) { SuccessResult(it) })
        }
    }

    companion object {
        const val OPERATION_ID = "SendChatComplaint"

        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation SendChatComplaint(\$messageId: ID!, \$complaintId: ID!, \$reason: String) {\n" +
                "  sendChatComplaint(messageId: \$messageId, complaintId: \$complaintId, reason: \$reason) {\n" +
                "    __typename\n" +
                "    success\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME = object : OperationName {
            override fun name() = "SendChatComplaint"
        }
    }
}

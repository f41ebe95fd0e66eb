/*
 * Describes the SendComplaint GraphQL mutation to the Apollo client: a complaint about an object
 * of the kind named by a GqlComplaintType, with the object id, a complaint id and an optional
 * reason, answered with a SuccessResult. The companion supplies the document, id and name, and
 * variables() supplies the values that composeRequestBody puts into the request body.
 * responseFieldMapper reads the answer through Data into SuccessResult.
 */
package mutations

import app.apollo.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Input
import type.CustomType
import types.GqlComplaintType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class SendComplaintMutation(
    val type: GqlComplaintType,
    val objectId: String,
    val complaintId: String,
    val reason: Input<String>
) : Mutation<SendComplaintMutation.Data, SendComplaintMutation.Data, Operation.Variables> {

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
            // The enum goes out as its rawValue string, both here and in the marshaller, to fill
            // the GqlComplaintType! variable of the document.
            put("type", type.rawValue)
            put("objectId", objectId)
            put("complaintId", complaintId)
            // Without a defined Input the reason key is left out and the server sees the variable
            // unset; a defined Input is sent even when its value is null.
            if (reason.defined) put("reason", reason.value)
        }

        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeString("type", type.rawValue)
            // Both ids use the custom ID scalar, so they pass through the adapter that the
            // request's ScalarTypeAdapters holds for CustomType.ID.
            writer.writeCustom("objectId", CustomType.ID, objectId)
            writer.writeCustom("complaintId", CustomType.ID, complaintId)
            if (reason.defined) writer.writeString("reason", reason.value)
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    data class Data(val sendComplaint: SuccessResult?) : Operation.Data {
        /**
         * Writes a null object when sendComplaint is null, the reverse of invoke below.
         */
        override fun marshaller() = ResponseFieldMarshaller { writer -> writer.writeObject(FIELDS[0], sendComplaint?.marshaller()) }

        companion object {
            private val FIELDS = arrayOf(ResponseField.forObject("sendComplaint", "sendComplaint", null, true, null))

            operator fun invoke(reader: ResponseReader) = Data(reader.readObject(FIELDS[0]) { SuccessResult(it) })
        }
    }

    companion object {
        const val OPERATION_ID = "SendComplaint"

        /**
         * Minified once, when the companion loads; its variable names must match the keys that
         * valueMap and the marshaller write.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation SendComplaint(\$type: GqlComplaintType!, \$objectId: ID!, \$complaintId: ID!, \$reason: String) {\n" +
                "  sendComplaint(type: \$type, objectId: \$objectId, complaintId: \$complaintId, reason: \$reason) {\n" +
                "    __typename\n" +
                "    success\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME = object : OperationName {
            override fun name() = "SendComplaint"
        }
    }
}

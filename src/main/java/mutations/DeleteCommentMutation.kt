/*
 * Describes the DeleteComment GraphQL mutation to the Apollo client: the comment id is the single
 * variable, and the answer comes back as Data holding a SuccessResult. The client takes the
 * document, id and name from the companion and asks variables() for the id. composeRequestBody
 * builds the HTTP body, and responseFieldMapper hands the response reader to Data and from there
 * to SuccessResult.
 */
package mutations

import app.apollo.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * As a data class, two instances with the same id are equal; the variables field is outside the
 * constructor and takes no part in equality.
 */
data class DeleteCommentMutation(
    val id: String
) : Mutation<DeleteCommentMutation.Data, DeleteCommentMutation.Data, Operation.Variables> {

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
            put("id", id)
        }

        // Writes id as the custom ID scalar, so it goes through the adapter that the
        // ScalarTypeAdapters given to composeRequestBody holds for CustomType.ID.
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeCustom("id", CustomType.ID, id)
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    data class Data(val deleteComment: SuccessResult?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { writer -> writer.writeObject(FIELDS[0], deleteComment?.marshaller()) }

        companion object {
            private val FIELDS = arrayOf(ResponseField.forObject("deleteComment", "deleteComment", null, true, null))

            /**
             * A null deleteComment in the response gives Data(null); otherwise the nested reader
             * goes to SuccessResult.
             */
            operator fun invoke(reader: ResponseReader) = Data(reader.readObject(FIELDS[0]) { SuccessResult(it) })
        }
    }

    companion object {
        const val OPERATION_ID = "DeleteComment"

        /**
         * Minified once, when the companion loads; the $id name must match the key written by
         * valueMap and the marshaller.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation DeleteComment(\$id: ID!) {\n" +
                "  deleteComment(id: \$id) {\n" +
                "    __typename\n" +
                "    success\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME = object : OperationName {
            override fun name() = "DeleteComment"
        }
    }
}

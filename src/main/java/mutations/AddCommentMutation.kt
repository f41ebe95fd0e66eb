/*
 * Describes the AddComment GraphQL mutation for the Apollo client. The data class carries the
 * comment's object class, object id and text, which the variables object exposes both as a value
 * map and through an input marshaller. The request body is composed from this operation and the
 * minified query document. The reply is read into Data, whose nullable addComment result holds the
 * type name and the new comment's id, and can be written back through matching marshallers.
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

data class AddCommentMutation(
    val objectClass: String,
    val objectId: String,
    val text: String
) : Mutation<AddCommentMutation.Data, AddCommentMutation.Data, Operation.Variables> {

    override fun operationId() = OPERATION_ID

    override fun queryDocument() = QUERY_DOCUMENT

    override fun composeRequestBody(persistQuery: Boolean, includeDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(this, persistQuery, includeDocument, scalarTypeAdapters)

    override fun wrapData(data: Data?) = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

    override fun variables(): Operation.Variables = variables

    /**
     * Marked transient so the anonymous variables object stays out of JVM serialization of the
     * mutation. Its values are read from the data class's properties when called, so they always
     * match the constructor arguments.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("objectClass", objectClass)
            put("objectId", objectId)
            put("text", text)
        }

        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeString("objectClass", objectClass)
            // objectId is written through the ID custom scalar, matching the document's $objectId:
            // ID! declaration, while objectClass and text go out as plain strings.
            writer.writeCustom("objectId", CustomType.ID, objectId)
            writer.writeString("text", text)
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    data class Data(val addComment: Result?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { writer -> writer.writeObject(FIELDS[0], addComment?.marshaller()) }

        companion object {
            /**
             * The fourth argument marks addComment optional, so a null result reads as Data with
             * null instead of failing.
             */
            private val FIELDS = arrayOf(ResponseField.forObject("addComment", "addComment", null, true, null))

            operator fun invoke(reader: ResponseReader) = Data(reader.readObject(FIELDS[0]) { Result(it) })
        }
    }

    data class Result(val __typename: String, val id: String) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
            )

            /**
             * Both fields are declared non-optional and read with !!, so a reply lacking either
             * throws here. The id passes through the ID custom type adapter.
             */
            operator fun invoke(reader: ResponseReader) = Result(reader.readString(FIELDS[0])!!, reader.readCustomType(FIELDS[1] as ResponseField.CustomTypeField)!!)
        }
    }

    companion object {
        const val OPERATION_ID = "AddComment"

        /**
         * Minified once when the companion loads. Its variable names must match the keys used in
         * valueMap and the marshaller.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation AddComment(\$objectClass: CommentObjectClass!, \$objectId: ID!, \$text: String!) {\n" +
                "  addComment(objectClass: \$objectClass, objectId: \$objectId, text: \$text) {\n" +
                "    __typename\n" +
                "    id\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME = object : OperationName {
            override fun name() = "AddComment"
        }
    }
}

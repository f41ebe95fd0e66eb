/*
 * Sends the LogOut mutation, which takes no variables, and reads back one nullable boolean.
 * responseFieldMapper hands the reader to Data.map, and Data.marshaller writes the value back
 * through the same field definition. Request-body composition goes through
 * OperationRequestBodyComposer, as in the other mutations.
 */
package app.auth.facebook

import app.apollo.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/** Ends the current session on the server. */
class LogOutMutation : Mutation<LogOutMutation.Data, LogOutMutation.Data, Operation.Variables> {

    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * The mutation takes no arguments, so the shared empty variables object is sent.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun responseFieldMapper() = ResponseFieldMapper { Data.map(it) }

    override fun wrapData(data: Data?) = data

    override fun name() = OPERATION_NAME

    override fun operationId() = "LogOut"

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(val logout: Boolean?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { it.writeBoolean(FIELDS[0], logout) }

        companion object {
            /**
             * The true flag marks logout as nullable, so a null or absent value maps to Data(null)
             * and does not throw.
             */
            private val FIELDS = arrayOf(ResponseField.forBoolean("logout", "logout", null, true, null))

            fun map(reader: ResponseReader) = Data(reader.readBoolean(FIELDS[0]))
        }
    }

    companion object {
        /**
         * Minifying collapses the newlines and indentation of the document before it is sent.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation LogOut {\n  logout\n}")

        private val OPERATION_NAME = object : OperationName {
            override fun name() = "LogOut"
        }
    }
}

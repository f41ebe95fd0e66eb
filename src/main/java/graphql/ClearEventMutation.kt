/*
 * Builds the ClearEvent mutation for one event id and reads back the nullable Boolean that
 * clearEvent returns. The variables object is made once per instance. Its valueMap gives the raw
 * id, and its marshaller writes the id as the ID scalar. responseFieldMapper passes the reader to
 * Data.map, and wrapData returns the data unchanged.
 */
package graphql

import app.apollo.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/** Marks the notification [eventId] as watched. */
data class ClearEventMutation(val eventId: String) : Mutation<ClearEventMutation.Data, ClearEventMutation.Data, Operation.Variables> {

    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap() = mapOf("eventId" to eventId)
        override fun marshaller() = InputFieldMarshaller { it.writeCustom("eventId", CustomType.ID, eventId) }
    }

    override fun queryDocument() = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper() = ResponseFieldMapper { Data.map(it) }

    override fun wrapData(data: Data?) = data

    override fun name() = OPERATION_NAME

    override fun operationId() = "ClearEvent"

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(val clearEvent: Boolean?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { it.writeBoolean(FIELDS[0], clearEvent) }

        companion object {
            private val FIELDS = arrayOf(ResponseField.forBoolean("clearEvent", "clearEvent", null, true, null))

            /**
             * A missing or null clearEvent yields Data(null) rather than failing.
             */
            fun map(reader: ResponseReader) = Data(reader.readBoolean(FIELDS[0]))
        }
    }

    companion object {
        /**
         * Minified once when the companion loads and reused by every instance.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation ClearEvent(\$eventId: ID!) {\n  clearEvent(eventId: \$eventId)\n}")

        private val OPERATION_NAME = object : OperationName {
            override fun name() = "ClearEvent"
        }
    }
}

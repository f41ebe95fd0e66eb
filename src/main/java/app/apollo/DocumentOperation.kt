package app.apollo

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * An operation whose document is written out in full: its variables (strings, numbers, booleans
 * and lists of them; absent ones left out) and the reader of its data are given.
 */
abstract class DocumentOperation<D : Operation.Data>(
    private val document: String,
    private val operationName: String,
    private val values: Map<String, Any?>
) : OperationDefaults<D, D, Operation.Variables> {

    protected abstract fun read(reader: ResponseReader): D

    override fun queryDocument() = document
    // One object for every call: Apollo's call tracker keys on it.
    private val name = object : OperationName {
        override fun name() = operationName
    }
    override fun name(): OperationName = name
    override fun operationId() = operationName
    override fun wrapData(data: D?) = data
    override fun responseFieldMapper() = ResponseFieldMapper { read(it) }

    override fun variables() = object : Operation.Variables() {
        override fun valueMap() = values
        override fun marshaller() = InputFieldMarshaller { writer -> values.forEach { (key, value) -> writer.write(key, value) } }
    }

    private fun InputFieldWriter.write(key: String, value: Any?) = when (value) {
        is List<*> -> writeList(key) { items -> value.forEach { items.writeString(it?.toString()) } }
        is Int -> writeInt(key, value)
        is Boolean -> writeBoolean(key, value)
        else -> writeString(key, value?.toString())
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
}

/** A query of a written-out document. */
abstract class DocumentQuery<D : Operation.Data>(document: String, name: String, values: Map<String, Any?>) :
    DocumentOperation<D>(document, name, values), Query<D, D, Operation.Variables>

/** A subscription of a written-out document. */
abstract class DocumentSubscription<D : Operation.Data>(document: String, name: String, values: Map<String, Any?>) :
    DocumentOperation<D>(document, name, values), Subscription<D, D, Operation.Variables>

/** A mutation of a written-out document. */
abstract class DocumentMutation<D : Operation.Data>(document: String, name: String, values: Map<String, Any?>) :
    DocumentOperation<D>(document, name, values), Mutation<D, D, Operation.Variables>

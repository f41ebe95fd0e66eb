package app.apollo

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The parse and composeRequestBody overloads of Apollo 2.5's Operation, which the operation classes
 * don't write out: each hands on to the one that they do.
 */
interface OperationDefaults<D : Operation.Data, T, V : Operation.Variables> : Operation<D, T, V> {
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) = composeRequestBody(false, true, scalarTypeAdapters)
    override fun composeRequestBody() = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<T> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)
}

/** Apollo's Query with those overloads. */
interface Query<D : Operation.Data, T, V : Operation.Variables> :
    com.apollographql.apollo.api.Query<D, T, V>, OperationDefaults<D, T, V>

/** Apollo's Mutation with those overloads. */
interface Mutation<D : Operation.Data, T, V : Operation.Variables> :
    com.apollographql.apollo.api.Mutation<D, T, V>, OperationDefaults<D, T, V>

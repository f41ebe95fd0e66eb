package app.apollo

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * A Query that gets its response parsing and the shorter request-body overloads from Apollo's own
 * helpers, as Apollo's generated queries do; the query gives the rest.
 */
interface ParsedQuery<D : Operation.Data, T, V : Operation.Variables> : Query<D, T, V> {
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<T> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) =
        composeRequestBody(false, true, scalarTypeAdapters)
    override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)
}

package graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/** The request body and response parsing that every Apollo 2 mutation has. */
abstract class AppMutation<D : Operation.Data> : Mutation<D, D, Operation.Variables> {
  override fun wrapData(data: D?): D? = data
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<D> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
    parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)
}

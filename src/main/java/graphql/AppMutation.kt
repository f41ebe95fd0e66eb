package graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import okio.ByteString

/** A mutation whose data is its result, with the request body that every Apollo 2 operation has. */
abstract class AppMutation<D : Operation.Data> : app.apollo.Mutation<D, D, Operation.Variables> {
  override fun wrapData(data: D?): D? = data
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
}

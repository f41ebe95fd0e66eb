// Bridge: g2 is the obfuscated name of Apollo 2's com.apollographql.apollo.api. The operation types
// here take the code's short member names and hand on to the real Operation/Query/Mutation.
package g2

import app.apollo.OperationDefaults
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString

/** Operation: a = responseFieldMapper, b = queryDocument, c = composeRequestBody, d = wrapData, e = operationId, f = variables. */
interface o_2<D : o_2.b_2, T, V : o_2.c_2> : OperationDefaults<D, T, V> {
    fun a(): i2.m_2<D>
    fun b(): String
    fun c(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: u_2): ByteString
    fun d(data: D): T
    fun e(): String
    fun f(): V

    override fun responseFieldMapper(): ResponseFieldMapper<D> = a()
    override fun queryDocument() = b()
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        c(autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    override fun wrapData(data: D?): T? = data?.let { d(it) }
    override fun operationId() = e()
    override fun variables() = f()

    /** Operation.Data: a = marshaller. */
    interface b_2 : Operation.Data {
        fun a(): i2.n_2
        override fun marshaller() = a()
    }

    /** Operation.Variables: b = marshaller, c = valueMap. */
    open class c_2 : Operation.Variables() {
        open fun b(): InputFieldMarshaller = super.marshaller()
        open fun c(): Map<String, Any?> = super.valueMap()
        override fun marshaller() = b()
        override fun valueMap() = c()
    }

    companion object {
        /** Operation.EMPTY_VARIABLES */
        @JvmField val b_5 = c_2()
    }
}

/** Query */
interface q_2<D : o_2.b_2, T, V : o_2.c_2> : o_2<D, T, V>, Query<D, T, V>

/** Mutation */
interface n_2<D : o_2.b_2, T, V : o_2.c_2> : o_2<D, T, V>, Mutation<D, T, V>

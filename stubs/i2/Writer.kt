// Bridge: i2 is the obfuscated name of Apollo 2's com.apollographql.apollo.api.internal. These take the
// code's short member names and hand on to the real ResponseWriter/ResponseFieldMarshaller and
// InputFieldWriter/InputFieldMarshaller.
package i2

import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import g2.s_2

/** ResponseWriter: f = writeString, e = writeInt, c = writeBoolean, g = writeCustom, i = writeObject, d = writeFragment, b = writeList. */
class p_2(val real: ResponseWriter) {
    fun f(field: s_2, value: String?) = real.writeString(field.real, value)
    fun e(field: s_2, value: Int?) = real.writeInt(field.real, value)
    fun c(field: s_2, value: Boolean?) = real.writeBoolean(field.real, value)
    fun g(field: s_2.d_2, value: Any?) = real.writeCustom(field.custom, value)
    fun i(field: s_2, marshaller: ResponseFieldMarshaller?) = real.writeObject(field.real, marshaller)
    fun d(marshaller: ResponseFieldMarshaller?) {
        if (marshaller != null) real.writeFragment(marshaller)
    }
    fun <T> b(field: s_2, values: List<T>?, block: (List<T>?, b_2) -> Unit) =
        real.writeList(field.real, values) { items, writer -> block(items, b_2(writer)) }

    /** ResponseWriter.ListItemWriter: a = writeObject / writeString. */
    class b_2(val real: ResponseWriter.ListItemWriter) {
        fun a(marshaller: ResponseFieldMarshaller?) = real.writeObject(marshaller)
        fun a(value: String?) = real.writeString(value)
    }
}

/** ResponseFieldMarshaller: a = marshal. */
fun interface n_2 : ResponseFieldMarshaller {
    fun a(writer: p_2)
    override fun marshal(writer: ResponseWriter) = a(p_2(writer))
}

/** InputFieldWriter: a = writeString, c = writeBoolean, d = writeInt, f = writeCustom, g = writeList. */
class g_2(val real: InputFieldWriter) {
    fun a(fieldName: String, value: String?) = real.writeString(fieldName, value)
    fun c(fieldName: String, value: Boolean?) = real.writeBoolean(fieldName, value)
    fun d(fieldName: String, value: Int?) = real.writeInt(fieldName, value)
    fun f(fieldName: String, scalarType: ScalarType, value: Any?) = real.writeCustom(fieldName, scalarType, value)
    fun g(fieldName: String, listWriter: c_2?) = real.writeList(fieldName, listWriter)

    /** InputFieldWriter.ListWriter: a = write. */
    fun interface c_2 : InputFieldWriter.ListWriter {
        fun a(writer: b_2)
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) = a(b_2(listItemWriter))
    }

    /** InputFieldWriter.ListItemWriter: a = writeString, b = writeCustom. */
    class b_2(val real: InputFieldWriter.ListItemWriter) {
        fun a(value: String?) = real.writeString(value)
        fun b(scalarType: ScalarType, value: Any?) = real.writeCustom(scalarType, value)
    }
}

/** InputFieldMarshaller: a = marshal. */
fun interface f_2 : InputFieldMarshaller {
    fun a(writer: g_2)
    override fun marshal(writer: InputFieldWriter) = a(g_2(writer))
}

/** OperationRequestBodyComposer: a = compose. */
object h_2 {
    fun a(operation: com.apollographql.apollo.api.Operation<*, *, *>, autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters) =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(operation, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
}

/** QueryDocumentMinifier: a = minify. */
object k_2 {
    fun a(queryDocument: String) = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(queryDocument)
}

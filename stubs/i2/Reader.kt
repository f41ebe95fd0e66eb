// Bridge: i2 is the obfuscated name of Apollo 2's com.apollographql.apollo.api.internal. o_2 and m_2
// take the code's short member names and hand on to the real ResponseReader/ResponseFieldMapper.
package i2

import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import g2.s_2

/** ResponseReader: j = readString, h = readInt, i = readBoolean, b = readCustomType, f = readObject, e = readFragment, k = readList. */
class o_2(val real: ResponseReader) {
    fun j(field: s_2): String? = real.readString(field.real)
    fun h(field: s_2): Int? = real.readInt(field.real)
    fun i(field: s_2): Boolean? = real.readBoolean(field.real)
    fun <T : Any> b(field: s_2.d_2): T? = real.readCustomType(field.custom)
    fun <T : Any> f(field: s_2, block: (o_2) -> T): T? = real.readObject(field.real) { block(o_2(it)) }
    fun <T : Any> e(field: s_2, block: (o_2) -> T): T? = real.readFragment(field.real) { block(o_2(it)) }
    fun <T : Any> k(field: s_2, block: (b_2) -> T): List<T?>? = real.readList(field.real) { block(b_2(it)) }

    /** ResponseReader.ListItemReader: b = readObject, a = readString. */
    class b_2(val real: ResponseReader.ListItemReader) {
        fun <T : Any> b(block: (o_2) -> T): T = real.readObject { block(o_2(it)) }
        fun a(): String = real.readString()
        fun <T : Any> c(scalarType: ScalarType): T = real.readCustomType(scalarType)
    }
}

/** ResponseFieldMapper: a = map. */
fun interface m_2<T> : ResponseFieldMapper<T> {
    fun a(reader: o_2): T
    override fun map(responseReader: ResponseReader): T = a(o_2(responseReader))
}

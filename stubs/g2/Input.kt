// Bridge: g2.l_2 is the obfuscated name of Apollo 2's api.Input: a = value, b = defined; its companion
// c gives absent() as c.a() and optional(value) as c(value).
package g2

class l_2<V>(@JvmField val a: V?, @JvmField val b: Boolean) {
    companion object c {
        fun <V> a(): l_2<V> = l_2(null, false)
        operator fun <V> invoke(value: V?): l_2<V> = l_2(value, value != null)
    }
}

/** Response (its data is read with data()). */
typealias r_2<T> = com.apollographql.apollo.api.Response<T>

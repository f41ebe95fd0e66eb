// Bridge: g2 is the obfuscated name of Apollo 2's com.apollographql.apollo.api.
package g2

/** Input */
typealias l_2<V> = com.apollographql.apollo.api.Input<V>

/** Response */
typealias r_2<T> = com.apollographql.apollo.api.Response<T>

// Bridge: b3.c_2 is the obfuscated name of apollo-rx2-support's Rx2Apollo (g = from).
package b3

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.rx2.Rx2Apollo

object c_2 {
    fun <T> g(call: ApolloCall<T>) = Rx2Apollo.from(call)
}

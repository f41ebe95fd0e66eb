// Bridge: f2 is the obfuscated name of Apollo 2's com.apollographql.apollo.
package f2

/** ApolloClient */
typealias b_2 = com.apollographql.apollo.ApolloClient

/** ApolloCall */
typealias a_2<T> = com.apollographql.apollo.ApolloCall<T>

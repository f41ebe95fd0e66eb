// Bridge: g2 is the obfuscated name of Apollo 2's com.apollographql.apollo.api; these names stand for
// the real classes as they are.
package g2

/** OperationName */
typealias p_2 = com.apollographql.apollo.api.OperationName

/** ScalarTypeAdapters */
typealias u_2 = com.apollographql.apollo.api.ScalarTypeAdapters

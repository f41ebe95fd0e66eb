// Bridge: vs is the obfuscated name of okio.
package vs

/** okio.ByteString */
typealias e_2 = okio.ByteString

/*
 * Receives reset notices and integer index changes; implementers must handle both.
 */
package app.auth.facebook

interface Listener {
    fun onReset()

    fun onIndexChanged(index: Int)
}

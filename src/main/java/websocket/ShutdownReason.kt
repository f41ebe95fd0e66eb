/*
 * Pairs a WebSocket close code with its reason text; NORMAL_CLOSURE carries code 1000.
 */
package websocket

data class ShutdownReason(val code: Int, val reason: String) {
    companion object {
        private const val NORMAL_CODE = 1000
        private const val NORMAL_REASON = "Normal closure"

        @JvmField
        val NORMAL_CLOSURE = ShutdownReason(NORMAL_CODE, NORMAL_REASON)
    }
}

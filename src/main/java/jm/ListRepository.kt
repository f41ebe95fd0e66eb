package jm

interface ListRepository {
    /** The start's bookkeeping, remote config and the device data sent to the server. */
    suspend fun start(id: String)
}

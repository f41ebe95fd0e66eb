/*
 * Declares one suspending call that sends a device token onward.
 */
package domain

interface SplashRepository {
    suspend fun sendDataToServer(deviceToken: String)
}

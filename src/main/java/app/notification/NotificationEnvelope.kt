/*
 * Gson-read holder of a notification payload and an after count, read-only outside.
 */
package app.notification

import com.google.gson.annotations.SerializedName

class NotificationEnvelope {
    @SerializedName("payload")
    var payload: NotificationLocalEntity? = null
        private set

    @SerializedName("after")
    var after: Int = 0
        private set
}

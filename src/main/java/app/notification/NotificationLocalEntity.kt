/*
 * Gson-mapped notification content: title, text, and the type and id of the object it points to.
 */
package app.notification

import com.google.gson.annotations.SerializedName
import etalon.tribuna.com.enums.ObjectType

data class NotificationLocalEntity(
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
    @SerializedName("objectClass") val objectClass: ObjectType,
    @SerializedName("objectId") val objectId: String
)

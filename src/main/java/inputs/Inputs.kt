/*
 * Defines the GraphQL input objects for device registration and the enum used in one of them. Each
 * marshaller writes its fields under fixed names that the server schema must match. Fields typed
 * Input<> are written only when defined. An undefined one is left out of the payload, while a
 * defined null value is written as null.
 */
package inputs

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/** The user's notification choices, as the RegisterDevice mutation sends them. */
data class NotificationSettingsInput(
  val offset: Int,
  val breakingNews: Boolean,
  val announcement: Int,
  val chatNotification: Boolean,
  val nightMode: Boolean,
  val goals: Boolean,
  val skipConfirmation: Boolean,
  val card: Boolean,
  val kickoff: Boolean,
  val result: Boolean
) : InputType {
  /**
   * All ten fields are required and are always written.
   */
  override fun marshaller() = InputFieldMarshaller.invoke { writer ->
    writer.writeInt("offset", offset)
    writer.writeBoolean("breakingNews", breakingNews)
    writer.writeInt("announcement", announcement)
    writer.writeBoolean("chatNotification", chatNotification)
    writer.writeBoolean("nightMode", nightMode)
    writer.writeBoolean("goals", goals)
    writer.writeBoolean("skipConfirmation", skipConfirmation)
    writer.writeBoolean("card", card)
    writer.writeBoolean("kickoff", kickoff)
    writer.writeBoolean("result", result)
  }
}

/** The device, as the RegisterDevice mutation sends it. */
data class DeviceInput(
  val appBuild: Input<Int>,
  val platform: Int,
  val osVersion: String,
  val screenSize: String,
  val token: String,
  val advertisingId: String,
  val appId: String,
  val androidId: String?,
  val timezone: String,
  val deviceId: String,
  val isPushEnabled: Boolean,
  val isSoundEnabled: Boolean,
  val badge: Int,
  val userGroup: Input<UserGroup>,
  val isActive: Input<Boolean>
) : InputType {
  override fun marshaller() = InputFieldMarshaller.invoke { writer ->
    if (appBuild.defined) writer.writeInt("appBuild", appBuild.value)
    writer.writeInt("platform", platform)
    writer.writeString("osVersion", osVersion)
    writer.writeString("screenSize", screenSize)
    writer.writeString("token", token)
    writer.writeString("advertisingId", advertisingId)
    writer.writeString("appId", appId)
    // androidId is always written, as null when it is absent.
    writer.writeString("androidId", androidId)
    writer.writeString("timezone", timezone)
    writer.writeString("deviceId", deviceId)
    writer.writeBoolean("isPushEnabled", isPushEnabled)
    writer.writeBoolean("isSoundEnabled", isSoundEnabled)
    writer.writeInt("badge", badge)
    // The enum goes out as its rawValue string, or null when the defined value is null.
    if (userGroup.defined) writer.writeString("userGroup", userGroup.value?.rawValue)
    if (isActive.defined) writer.writeBoolean("isActive", isActive.value)
  }
}

enum class UserGroup(val rawValue: String) {
  /**
   * rawValue matches the constant's name and is the string the server receives.
   */
  GROUP_A("GROUP_A")
}

package graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import inputs.DeviceInput
import inputs.NotificationSettingsInput

/** Registers the device with its notification settings; the server answers with the device's token. */
class RegisterDeviceMutation(
  val settings: NotificationSettingsInput,
  val device: DeviceInput
) : AppMutation<RegisterDeviceMutation.Data>() {
  override fun operationId(): String = "RegisterDevice"
  override fun queryDocument(): String = QUERY_DOCUMENT
  override fun name(): OperationName = OPERATION_NAME
  override fun variables(): Operation.Variables = variables
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader.readObject<RegisterDevice>(FIELDS[0]) { RegisterDevice(it.readString(TOKEN[0])) })
  }

  class Data(val registerDevice: RegisterDevice?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(FIELDS[0], registerDevice?.let { device ->
        ResponseFieldMarshaller { writer -> writer.writeString(TOKEN[0], device.token) } })
    }
  }

  class RegisterDevice(val token: String?)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mapOf("settings" to settings, "device" to device)

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeObject("settings", settings.marshaller())
      writer.writeObject("device", device.marshaller())
    }
  }

  companion object {
    private val FIELDS = arrayOf(ResponseField.forObject("registerDevice", "registerDevice", mapOf(
      "settings" to mapOf("kind" to "Variable", "variableName" to "settings"),
      "device" to mapOf("kind" to "Variable", "variableName" to "device")), true, null))
    private val TOKEN = arrayOf(ResponseField.forString("token", "token", null, true, null))

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RegisterDevice"
    }

    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation RegisterDevice(${'$'}settings: NotificationSettingsInput!, ${'$'}device: DeviceInput!) {\n" +
      "  registerDevice(settings: ${'$'}settings, device: ${'$'}device) {\n" +
      "    token\n" +
      "  }\n" +
      "}"
    )
  }
}

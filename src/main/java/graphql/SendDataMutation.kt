package graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/** Sends the device's push token, platform, app version, device name and UTC offset. */
class SendDataMutation(
  val token: String,
  val platform: String,
  val version: String,
  val device: String,
  val offset: Int
) : AppMutation<SendDataMutation.Data>() {
  override fun operationId(): String = "SendData"
  override fun queryDocument(): String = QUERY_DOCUMENT
  override fun name(): OperationName = OPERATION_NAME
  override fun variables(): Operation.Variables = variables
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader.readBoolean(FIELDS[0]))
  }

  class Data(val sendData: Boolean?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeBoolean(FIELDS[0], sendData)
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mapOf("token" to token, "platform" to platform,
      "version" to version, "device" to device, "offset" to offset)

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("token", token)
      writer.writeString("platform", platform)
      writer.writeString("version", version)
      writer.writeString("device", device)
      writer.writeInt("offset", offset)
    }
  }

  companion object {
    private val FIELDS = arrayOf(ResponseField.forBoolean("sendData", "sendData", mapOf(
      "token" to mapOf("kind" to "Variable", "variableName" to "token"),
      "platform" to mapOf("kind" to "Variable", "variableName" to "platform"),
      "version" to mapOf("kind" to "Variable", "variableName" to "version"),
      "device" to mapOf("kind" to "Variable", "variableName" to "device"),
      "offset" to mapOf("kind" to "Variable", "variableName" to "offset")), true, null))

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SendData"
    }

    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation SendData(${'$'}token: String!, ${'$'}platform: String!, ${'$'}version: String!, " +
      "${'$'}device: String!, ${'$'}offset: Int!) {\n" +
      "  sendData(token: ${'$'}token, platform: ${'$'}platform, version: ${'$'}version, " +
      "device: ${'$'}device, offset: ${'$'}offset)\n" +
      "}"
    )
  }
}

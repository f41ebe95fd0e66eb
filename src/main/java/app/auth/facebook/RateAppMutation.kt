/*
 * Defines a GraphQL mutation that sends one feedback string to the server and parses the reply.
 * The mutation object holds the feedback and supplies a fixed operation id, a minified query
 * document and an operation name, then hands itself to OperationRequestBodyComposer to build the
 * request body. Replies pass through responseFieldMapper into OperationData, which reads one
 * required createSoup object made of three required fields. Each marshaller writes those fields
 * back with the same descriptors the readers use. Equality and hashing depend only on the values
 * held.
 */
package app.auth.facebook

import app.apollo.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

class RateAppMutation(
  val feedback: String
) : Mutation<RateAppMutation.OperationData, RateAppMutation.OperationData, Operation.Variables> {
  /**
   * A constant string that does not change with feedback, so every instance reports the same id.
   */
  override fun operationId(): String =
      "8dcb496ce7b271d83edc4ee5a3610ee5365bafa79abae5c8e95b1ff5f19bc590"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * OperationData is both the data type and the wrapped type in the Mutation type arguments, so
   * the data passes through unchanged.
   */
  override fun wrapData(data: OperationData?): OperationData? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Builds OperationData through the companion invoke, so a missing createSoup in the reply throws
   * at mapping time.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<OperationData> = ResponseFieldMapper {
    reader ->
    OperationData(reader)
  }

  /**
   * Passing this lets the composer pull variables() and queryDocument(), so the body always
   * carries the current feedback.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
    scalarTypeAdapters)

  override fun toString(): String = "RateAppMutation(feedback=$feedback)"

  /**
   * Hash and equals use only feedback, so two mutations with the same text are interchangeable as
   * keys.
   */
  override fun hashCode(): Int = feedback.hashCode()

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if (other !is RateAppMutation) return false
    if (feedback != other.feedback) return false
    return true
  }

  class OperationData(
    val createSoup: CreateSoup
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(OperationData.FIELDS[0], createSoup.marshaller())
    }

    override fun toString(): String = "Data(createSoup=$createSoup)"

    override fun hashCode(): Int = createSoup.hashCode()

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is OperationData) return false
      if (createSoup != other.createSoup) return false
      return true
    }

    companion object {
      /**
       * The descriptor carries the field arguments: key is the fixed literal and value is bound to
       * the $feedback variable. The false flag marks the field non-nullable.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createSoup", "createSoup", mapOf("key" to "rate_app_feedback",
          "value" to mapOf("kind" to "Variable", "variableName" to "feedback")), false, null)
      )
      /**
       * The !! turns a null createSoup into a NullPointerException instead of a half-built
       * OperationData.
       */
      operator fun invoke(reader: ResponseReader): OperationData = OperationData(
          createSoup = reader.readObject(FIELDS[0]) { reader ->
            CreateSoup(reader)
          }!!
      )
    }
  }

  class CreateSoup(
    val __typename: String,
    val success: Boolean,
    val message: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(CreateSoup.FIELDS[0], __typename)
      it.writeBoolean(CreateSoup.FIELDS[1], success)
      it.writeString(CreateSoup.FIELDS[2], message)
    }

    override fun toString(): String =
        "CreateSoup(__typename=$__typename, success=$success, message=$message)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // 31-multiplier hash in which success adds 1 or 0. For example, with success true the
      // running value becomes 31 times the typename hash plus 1.
      result = 31 * result + (if (success) 1 else 0)
      result = 31 * result + message.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is CreateSoup) return false
      else {
        if(__typename != other.__typename) return false
        if(success != other.success) return false
        if(message != other.message) return false
      }
      return true
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("success", "success", null, false, null),
        ResponseField.forString("message", "message", null, false, null)
      )

      /**
       * All three fields are non-null here, so a reply missing any of them fails with a
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): CreateSoup = CreateSoup(
          __typename = reader.readString(FIELDS[0])!!,
          success = reader.readBoolean(FIELDS[1])!!,
          message = reader.readString(FIELDS[2])!!
      )
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call, holding the feedback under the same name as the document's
    // variable.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>(
      "feedback" to feedback
    )

    // Writes feedback as a string under "feedback", matching $feedback in the query document.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("feedback", feedback)
    }
  }

  companion object {
    /**
     * OPERATION_NAME is the name of this specific GraphQL operation.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RateApp"
    }

    /**
     * ${'$'} produces a literal dollar sign so Kotlin does not read $feedback as a string
     * template. The minifier compacts the whitespace.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation RateApp(${'$'}feedback: String!) {\n" +
        "  createSoup(key: \"rate_app_feedback\", value: ${'$'}feedback) {\n" +
        "    __typename\n" +
        "    success\n" +
        "    message\n" +
        "  }\n" +
        "}"
    )
  }
}

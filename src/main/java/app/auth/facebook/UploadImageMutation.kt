/*
 * Defines a GraphQL mutation that submits an UploadImageInput and reads back an upload URL. The
 * reply is nested: OperationData holds a required imageMutations object, which holds a nullable
 * upload, which holds a required uploadURL of the custom URL scalar. Each level's companion invoke
 * reads fields in the order of its fields array, and its marshaller writes them back in the same
 * order. The variables object wraps the input and delegates marshalling to the input's own
 * marshaller. The mutation passes itself to OperationRequestBodyComposer to build the request
 * body.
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
import type.CustomType
import type.UploadImageInput
import okio.ByteString

class UploadImageMutation(
  val input: UploadImageInput
) : Mutation<UploadImageMutation.OperationData, UploadImageMutation.OperationData, Operation.Variables> {

  companion object {
    /**
     * The operation inside the document is named GetLinkForUploadImage, the same string that
     * name() reports through operationName.
     */
    private val document: String = QueryDocumentMinifier.minify(
      "mutation GetLinkForUploadImage(${'$'}input:UploadImageInput!) {\n" +
      "  imageMutations {\n" +
      "    __typename\n" +
      "    upload(in: ${'$'}input) {\n" +
      "      __typename\n" +
      "      uploadURL\n" +
      "    }\n" +
      "  }\n" +
      "}"
    )

    private val operationName: OperationName = object : OperationName {
      override fun name(): String = "GetLinkForUploadImage"
    }
  }

  /**
   * A constant that does not vary with input.
   */
  override fun operationId(): String = "80544546078707d3fc88ea20b91aa4dd2ef709fe6e26fc9b2fc43173ed064268"

  override fun queryDocument(): String = document

  override fun name(): OperationName = operationName

  override fun wrapData(data: OperationData?): OperationData? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Delegates to the companion invoke, so a missing imageMutations throws while the reply is
   * mapped.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<OperationData> = ResponseFieldMapper {
    OperationData(it)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
    scalarTypeAdapters)

  override fun toString(): String = "GetLinkForUploadImageMutation(input=$input)"

  override fun hashCode(): Int = input.hashCode()

  /**
   * Equality compares only input, so it relies on UploadImageInput's own equals.
   */
  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is UploadImageMutation -> false
    else -> when {
      input != other.input -> false
      else -> true
    }
  }

  class OperationData(
    val imageMutations: ImageMutations
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(OperationData.fields[0], imageMutations.marshaller())
    }

    override fun toString(): String = "Data(imageMutations=$imageMutations)"

    override fun hashCode(): Int = imageMutations.hashCode()

    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is OperationData -> false
      else -> when {
        imageMutations != other.imageMutations -> false
        else -> true
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.Companion.forObject("imageMutations", "imageMutations", null, false,
          null)
      )

      /**
       * The !! makes a null imageMutations fail with a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): OperationData = OperationData(
          imageMutations = reader.readObject(fields[0]) { reader ->
            ImageMutations(reader)
          }!!
      )
    }
  }

  class ImageMutations(
    val __typename: String,
    val upload: Upload?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(ImageMutations.fields[0], __typename)
      // upload can be null. The safe call then passes null, so the field is written as absent
      // instead of failing.
      it.writeObject(ImageMutations.fields[1], upload?.marshaller())
    }

    override fun toString(): String =
        "ImageMutations(__typename=$__typename, upload=$upload)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null upload adds 0. For example, the result becomes 31 times the typename hash when no
      // upload is present.
      result = 31 * result + (upload?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is ImageMutations -> false
      else -> when {
        __typename != other.__typename -> false
        upload != other.upload -> false
        else -> true
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.Companion.forString("__typename", "__typename", null, false, null),
        ResponseField.Companion.forObject("upload", "upload", mapOf("in"
            to mapOf("kind" to "Variable", "variableName" to "input")),
          true, null)
      )

      /**
       * Unlike __typename, upload is read without !!, so a null upload survives as null in
       * ImageMutations.
       */
      operator fun invoke(reader: ResponseReader): ImageMutations = ImageMutations(
          __typename = reader.readString(fields[0])!!,
          upload = reader.readObject(fields[1]) { reader ->
            Upload(reader)
          }
      )
    }
  }

  class Upload(
    val __typename: String,
    val uploadURL: Any
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(Upload.fields[0], __typename)
      // The cast succeeds because fields[1] is created by forCustomType. writeCustom needs that
      // subtype to find the scalar type.
      it.writeCustom(Upload.fields[1] as ResponseField.CustomTypeField, uploadURL)
    }

    override fun toString(): String = "Upload(__typename=$__typename, uploadURL=$uploadURL)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + uploadURL.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is Upload -> false
      else -> when {
        __typename != other.__typename -> false
        uploadURL != other.uploadURL -> false
        else -> true
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.Companion.forString("__typename", "__typename", null, false, null),
        ResponseField.Companion.forCustomType("uploadURL", "uploadURL", null, false,
          CustomType.URL, null)
      )

      /**
       * readCustomType returns the value decoded for the URL scalar. The !! rejects a null
       * uploadURL, which the false flag above declares required.
       */
      operator fun invoke(reader: ResponseReader): Upload = Upload(
          __typename = reader.readString(fields[0])!!,
          uploadURL = reader.readCustomType<Any>(fields[1] as ResponseField.CustomTypeField)!!
      )
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns the raw input object, while the marshaller below writes it field by field.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>(
      "input" to input
    )

    // Writes input as a nested object through its own marshaller, under the name the document
    // declares as $input.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeObject("input", input.marshaller())
    }
  }
}

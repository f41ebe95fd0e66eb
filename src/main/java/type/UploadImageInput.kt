package type

import com.apollographql.apollo.api.internal.InputFieldMarshaller

/** The schema's UploadImageInput: what kind of image an upload URL is asked for. */
data class UploadImageInput(val type: ImageType) {
    fun marshaller() = InputFieldMarshaller { writer -> writer.writeString("type", type.rawValue) }
}

enum class ImageType(val rawValue: String) { AVATAR("AVATAR") }

/*
 * Gson model of a block element with type, raw text and inline content, all optional.
 */
package app.tag.model

import com.google.gson.annotations.SerializedName

data class BlockElementEntity(
    @SerializedName("type") val type: String? = null,
    @SerializedName("raw") val raw: String? = null,
    @SerializedName("value") val value: InlineContent? = null,
)

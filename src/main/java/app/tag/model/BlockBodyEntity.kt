/*
 * Gson model of a body block; the JSON "type" key fills name, and every field may be null.
 */
package app.tag.model

import com.google.gson.annotations.SerializedName

data class BlockBodyEntity(
    @SerializedName("type") val name: String? = null,
    @SerializedName("raw") val raw: String? = null,
    @SerializedName("value") val value: Block? = null,
)

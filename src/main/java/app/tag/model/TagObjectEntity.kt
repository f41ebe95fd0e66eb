/*
 * Gson model that pairs a required tag type with an optional tag value of any TagValue kind.
 */
package app.tag.model

import com.google.gson.annotations.SerializedName
import etalon.tribuna.com.enums.TagTypeEnum

data class TagObjectEntity(
    @SerializedName("type") val type: TagTypeEnum,
    @SerializedName("value") val value: TagValue? = null,
)

/*
 * Team tag value read by Gson, holding an id plus logo and kit images.
 */
package app.tag.model

import com.google.gson.annotations.SerializedName

data class TagTeamEntity(
    @SerializedName("id") val id: String,
    @SerializedName("logo") val logo: TagImage,
    @SerializedName("kit") val kit: TagImage,
) : TagValue

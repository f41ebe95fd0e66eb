/*
 * Tournament tag value read by Gson, holding its id and logo image.
 */
package app.tag.model

import com.google.gson.annotations.SerializedName

data class TagTournamentEntity(
    @SerializedName("id") val id: String,
    @SerializedName("logo") val logo: TagImage,
) : TagValue

/*
 * Player tag value read by Gson, with id, avatar, name, last name and a screen flag.
 */
package app.tag.model

import com.google.gson.annotations.SerializedName

data class TagPlayerEntity(
    @SerializedName("id") val id: String,
    @SerializedName("avatar") val avatar: TagImage,
    @SerializedName("name") val name: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("showInPlayerScreen") val showInPlayerScreen: Boolean,
) : TagValue

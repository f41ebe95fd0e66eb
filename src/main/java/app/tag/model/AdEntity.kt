/*
 * Gson-mapped ad block that carries only its size, from the "size" key.
 */
package app.tag.model

import ads.AdSize
import com.google.gson.annotations.SerializedName

data class AdEntity(
    @SerializedName("size") val size: AdSize,
) : Block

/*
 * Team tag payload holding an id and optional logo and kit images.
 */
package model

data class TagTeamModel(
    val id: String,
    val logo: ImageModel?,
    val kit: ImageModel?
) : TagValue

/*
 * Tournament tag payload holding an id and an optional logo image.
 */
package model

data class TagTournamentModel(
    val id: String,
    val logo: ImageModel?
) : TagValue

/*
 * Player tag payload with an id, an optional avatar, the names and a player-screen display flag.
 */
package model

data class TagPlayerModel(
    val id: String,
    val avatar: ImageModel?,
    val name: String,
    val lastName: String,
    val showInPlayerScreen: Boolean
) : TagValue

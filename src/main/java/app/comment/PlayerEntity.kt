/*
 * Holds a player's display name and avatar URL, either of which may be null.
 */
package app.comment

data class PlayerEntity(val name: String?, val avatarUrl: String?)

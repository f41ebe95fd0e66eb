/*
 * Builds a PlayerEntity from PlayerData, copying name and photo.
 */
package mapper

import app.codec.PlayerData
import app.comment.PlayerEntity

fun PlayerData.buildPlayerEntity(): PlayerEntity = PlayerEntity(
    name = name,
    avatarUrl = photo
)

/*
 * A BaseMapper for players: null PlayerData gives null, and any other input goes through
 * buildPlayerEntity.
 */
package mapper

import app.codec.PlayerData
import app.comment.PlayerEntity
import base.BaseMapper

class PlayerMapper: BaseMapper<PlayerData, PlayerEntity>() {
    override fun map(data: PlayerData?): PlayerEntity? = data?.buildPlayerEntity()
}

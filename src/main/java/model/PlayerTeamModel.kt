package model

import position.PositionModel

/** A squad member as the squad list shows it; id is the player's alias. */
data class PlayerTeamModel(
    val id: String,
    val name: String,
    val position: PositionModel,
    val photo: String,
    val matches: Int,
    val goals: Int,
    val assists: Int
)

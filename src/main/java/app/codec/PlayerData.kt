package app.codec

/** A player as mapper.PlayerMapper reads him: his name and photo. */
data class PlayerData(val name: String?, val photo: String?)

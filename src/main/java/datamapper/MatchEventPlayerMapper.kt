/*
 * Maps a player fragment to a MatchEventPlayer, copying its id, names and avatar; null yields
 * null.
 */
package datamapper

import app.codec.StatPlayerFragment
import base.BaseMapper
import match.MatchEventPlayer

class MatchEventPlayerMapper : BaseMapper<StatPlayerFragment, MatchEventPlayer>() {
    override fun map(input: StatPlayerFragment?) =
        input?.let { MatchEventPlayer(it.id, it.firstName, it.lastName, it.avatar) }
}

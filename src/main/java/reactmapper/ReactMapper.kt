/*
 * Maps a ReactEntity to a ReactModel by its type; a null entity stays null.
 */
package reactmapper

import app.codec.ReactEntity
import react.ReactModel

class ReactMapper {
    fun toReaction(entity: ReactEntity?) = entity?.let { ReactModel(it.type) }
}

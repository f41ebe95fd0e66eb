/*
 * Maps a tag player entity to its model. The avatar goes through the logo mapper, while the id,
 * names and showInPlayerScreen flag are copied unchanged. A null player gives null.
 */
package app.mapper3

import app.tag.model.TagPlayerEntity
import base.BaseMapper
import model.TagPlayerModel

class TagPlayerMapper(private val logoMapper: LogoMapper) : BaseMapper<TagPlayerEntity, TagPlayerModel>() {
    override fun map(player: TagPlayerEntity?): TagPlayerModel? = player?.run {
        TagPlayerModel(
            id = id,
            avatar = logoMapper.transform(avatar),
            lastName = lastName,
            name = name,
            showInPlayerScreen = showInPlayerScreen
        )
    }
}

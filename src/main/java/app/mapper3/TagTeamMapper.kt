/*
 * Maps a tag team entity to its model, running both the kit and the logo through the same logo
 * mapper. A null team gives null.
 */
package app.mapper3

import app.tag.model.TagTeamEntity
import base.BaseMapper
import model.TagTeamModel

class TagTeamMapper(private val logoMapper: LogoMapper) : BaseMapper<TagTeamEntity, TagTeamModel>() {
    override fun map(team: TagTeamEntity?): TagTeamModel? =
        team?.let {
            TagTeamModel(
                id = it.id,
                kit = logoMapper.transform(it.kit),
                logo = logoMapper.transform(it.logo)
            )
        }
}

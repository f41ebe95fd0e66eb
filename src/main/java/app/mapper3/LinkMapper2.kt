/*
 * Maps link entities to link models through toLink, using its injected format mapper. Null stays
 * null.
 */
package app.mapper3

import app.tag.model.LinkEntity
import base.BaseMapper
import model.LinkModel

class LinkMapper2(
    private val formatMapper: ThumbnailMapper
) : BaseMapper<LinkEntity, LinkModel>() {
    override fun map(link: LinkEntity?): LinkModel? = link?.toLink(formatMapper)
}

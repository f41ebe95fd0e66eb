/*
 * Maps block bodies to video models through toVideo. Null gives null.
 */
package app.mapper3

import app.tag.model.BlockBodyEntity
import base.BaseMapper
import model.VideoModel

class VideoMapper : BaseMapper<BlockBodyEntity, VideoModel>() {
    override fun map(body: BlockBodyEntity?): VideoModel? = body?.toVideo()
}

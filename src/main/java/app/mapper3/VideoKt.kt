/*
 * Makes a video model whose video is the block body's raw value, through a private helper.
 */
package app.mapper3

import app.tag.model.BlockBodyEntity
import model.VideoModel

internal fun BlockBodyEntity.toVideo(): VideoModel = convertVideo()

private fun BlockBodyEntity.convertVideo(): VideoModel =
    VideoModel(
        video = this.raw
    )

/*
 * Converts a caption entity into its model by carrying over only the text.
 */
package app.mapper3

import app.tag.model.CaptionEntity
import model.CaptionModel

fun CaptionEntity.toCaption(): CaptionModel {
    return CaptionModel(text)
}

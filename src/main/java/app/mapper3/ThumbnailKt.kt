/*
 * Converts a format entity into a TextFormat holding its bold, underline and italic flags.
 */
package app.mapper3

import app.tag.model.FormatEntity
import model.TextFormat

fun FormatEntity.toThumbnail(): TextFormat {
    return TextFormat(bold, underline, italic)
}

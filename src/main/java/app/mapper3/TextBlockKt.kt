/*
 * Converts a text block entity into a model carrying its text, type and id, through a private
 * helper.
 */
package app.mapper3

import app.tag.model.TextBlockEntity
import model.TextBlockModel

internal fun TextBlockEntity.toTextBlock(): TextBlockModel = convertTextBlock()

private fun TextBlockEntity.convertTextBlock(): TextBlockModel =
    TextBlockModel(text, type, id)

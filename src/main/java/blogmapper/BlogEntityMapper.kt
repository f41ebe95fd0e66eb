/*
 * Turns a BlogEntity into a TagModel of its id and title; null stays null.
 */
package blogmapper

import app.codec.BlogEntity
import tag.TagModel

class BlogEntityMapper {
    fun toTag(entity: BlogEntity?) = entity?.let { TagModel(it.id, it.title) }
}

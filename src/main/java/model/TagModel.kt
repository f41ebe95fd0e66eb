/*
 * A tag with an id, a title and a type, plus an optional typed value payload.
 */
package model

import etalon.tribuna.com.enums.TagTypeEnum

data class TagModel(
    val id: String,
    val title: String,
    val type: TagTypeEnum,
    val tagValue: TagValue?
)

package tags

import etalon.tribuna.com.enums.TagTypeEnum

/** A tag object's JSON type name as a TagTypeEnum; an unknown name is NONE. */
object TagTypeParser {
    fun parse(type: String): TagTypeEnum = TagTypeEnum.values().firstOrNull { it.name.equals(type, ignoreCase = true) } ?: TagTypeEnum.NONE
}

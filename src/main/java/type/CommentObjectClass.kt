package type

import com.apollographql.apollo.api.EnumValue

/** The kinds of object that comments belong to. */
enum class CommentObjectClass(override val rawValue: String) : EnumValue {
    NEWS("NEWS"),
    BLOGPOST("BLOGPOST"),
    COMMENT("COMMENT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): CommentObjectClass = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

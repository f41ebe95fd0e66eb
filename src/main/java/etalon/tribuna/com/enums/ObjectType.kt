package etalon.tribuna.com.enums

/** The kinds of content that comments and reactions attach to. */
enum class ObjectType {
    BLOGPOST,
    COMMENT,
    NEWS
}

package etalon.tribuna.com.enums

/** What a news tag stands for. */
enum class TagTypeEnum {
    TEAM,
    PLAYER,
    TOURNAMENT,
    NONE
}

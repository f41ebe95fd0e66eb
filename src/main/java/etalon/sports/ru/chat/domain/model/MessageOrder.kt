package etalon.sports.ru.chat.domain.model

/** Which end of a chat's history a page starts from. */
enum class MessageOrder {
    OLDEST,
    NEWEST
}

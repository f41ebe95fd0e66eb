package etalon.sports.ru.user.domain.model

/** The signed-in user. */
data class UserAuthorizedModel(
    val id: String,
    val name: String
)

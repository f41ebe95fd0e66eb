package comment

import etalon.sports.ru.user.domain.model.UserModel

/** A comment as a notification names it, with its author. */
data class Comment(val id: String, val text: String?, val objectClass: String?, val objectId: String?, val user: UserModel?)

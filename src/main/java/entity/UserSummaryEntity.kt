package entity

data class AvatarEntity(val url: String?)

data class RoleEntity(val id: String)

data class BanTimeEntity(val until: String?)

data class BanEntity(val type: String, val time: BanTimeEntity)

/** Another user as lists keep them: comments, blogs, chat. */
data class UserSummaryEntity(
    val id: String,
    val name: String,
    val avatar: AvatarEntity?,
    val daysRegistered: Int,
    val roles: List<RoleEntity>?,
    val ban: BanEntity?
)

package entity

/** Another user as lists keep them: comments, blogs, chat. */
data class UserSummaryEntity(
    val id: String,
    val name: String,
    val avatar: AvatarEntity?,
    val daysRegistered: Int,
    val roles: List<RoleEntity>?,
    val ban: BanEntity?
)

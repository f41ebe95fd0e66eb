package entity

/** The signed-in user as the app keeps it (JSON in the auth preferences). */
data class UserEntity(
    val id: String,
    val name: String,
    val nickname: String?,
    val realname: String?,
    val email: String,
    val avatar: AvatarEntity?,
    val daysRegistered: Int,
    val roles: List<RoleEntity>,
    val ban: BanEntity?,
    val rating: RatingEntity?,
    val bio: String?,
    val country: CountryContainerEntity?,
    val createTime: String?,
    val commentsCount: Int = 0,
    val likesReceivedCount: Int = 0,
    val likesGivenCount: Int = 0
) {
    // roles is null when Gson reads stored JSON that lacks them (Gson skips Kotlin null checks).
    val isModerator get() = roles.orEmpty().any { it.id == "moderator" }
}

data class RatingEntity(val rating: String, val position: String)

data class CountryContainerEntity(val country: CountryEntity?)

data class CountryEntity(val id: String?, val code: String?, val name: String, val picture: CountryPictureEntity)

data class CountryPictureEntity(val url: String?)

/*
 * Builds a UserEntity from a decoded UserData, copying its fields and turning the role text into a
 * CommentStatus.
 */
package mapper

import app.codec.UserData
import app.comment.CommentStatus
import app.entity.UserEntity
import app.mapping.UserSummaryMapper

/**
 * enumValueOf throws when the text matches no CommentStatus constant, and a null role is passed on
 * as "". runCatching catches the throw, so roleId becomes CommentStatus.NONE.
 */
fun UserData.buildUserEntity(userEntityDataMapper: UserSummaryMapper): UserEntity = UserEntity(
    nickname = nickname,
    login = login,
    userId = id.toLong(),
    avatar = avatarUrl,
    rank = rank,
    roleId = CommentStatus.runCatching { enumValueOf<CommentStatus>(role.value ?: "") }
        .getOrDefault(CommentStatus.NONE),
    isVerified = isVerified,
    isBlocked = isBlocked,
    profileAvatarUrl = info.fragments.userSummary.let(userEntityDataMapper::toSummary)
)

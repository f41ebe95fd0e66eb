/*
 * Maps a server chat message to the stored summary chat entity, taking the author from the nested
 * user fragment.
 */
package summarymapper

import app.codec.ParentChatMessageFragment
import entity.AvatarEntity
import entity.UserSummaryEntity
import etalon.tribuna.com.db_module.entity.match.summary.SummaryChatMessageEntity

/** A message of the match chat as the server gives it. */
class ChatMatchMapper {
    fun map(message: ParentChatMessageFragment): SummaryChatMessageEntity {
        val user = message.user.fragments.userFragment
        // A missing registration age becomes 0 days, and the last two user fields are always null
        // here.
        return SummaryChatMessageEntity(
            message.id,
            UserSummaryEntity(user.id, user.name, AvatarEntity(user.avatar?.main), user.daysRegistered ?: 0, null, null),
            message.text
        )
    }
}

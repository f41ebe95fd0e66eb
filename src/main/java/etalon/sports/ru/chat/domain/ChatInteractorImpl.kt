package etalon.sports.ru.chat.domain

import app.auth.facebook.ChatMessageAddedSubscription
import app.auth.facebook.ChatMessageListQuery
import app.auth.facebook.CreateChatMessageMutation
import app.auth.facebook.DeleteChatMessageMutation
import app.auth.facebook.EditChatMessageMutation
import app.codec.ChatMessageFragment
import app.mapping.UserSummaryMapper
import app.mapping.toUserModel
import chat.ChatModel
import chatroom.ChatRoomRepository
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import core.IconRes
import etalon.sports.ru.ad.model.AdModel
import etalon.sports.ru.chat.domain.model.ChatRoomModel
import etalon.sports.ru.chat.domain.model.MessageOrder
import etalon.sports.ru.extension.checkResponseErrors
import etalon.sports.ru.user.domain.model.UserModel
import etalon.tribuna.com.enums.ObjectType
import io.reactivex.Flowable
import io.reactivex.Single
import storage.MainPreferences

/** A chat over the GraphQL server: history pages by message id (a deleted message stays out), the live feed by subscription. */
class ChatInteractorImpl(private val apollo: ApolloClient, preferences: MainPreferences, private val chatRooms: ChatRoomRepository) : ChatInteractor {

    private val userId: String by preferences.stringPreference("user_id", "")

    private fun ChatMessageFragment.toModel() = ChatModel(id, chatId, text.orEmpty(), ctime.toLong(),
        UserSummaryMapper().map(user)?.toUserModel() ?: UserModel("", "", null, IconRes.icon1, 0, 0, emptyList(), null),
        likesCount ?: 0, parentMessage?.text, isEdited == true, isDeleted == true, user?.id == userId)

    private fun page(chatId: String, before: String? = null, after: String? = null, first: Int? = null, last: Int? = null) =
        Rx2Apollo.from(apollo.query(ChatMessageListQuery(chatId, Input.optional(before), Input.optional(after),
            Input.optional(first), Input.optional(last)))).singleOrError()
            .map { it.checkResponseErrors(); it.data!!.chatMessages }

    override fun loadAd(ad: AdModel): Single<AdModel> = Single.just(ad)

    override fun getChatMessages(chatId: String, msgId: Long?, withAd: Boolean, isOlder: Boolean,
                                 order: MessageOrder): Single<Pair<List<ChatModel>, AdModel?>> = when {
        msgId == null -> page(chatId, last = PAGE)
        isOlder -> page(chatId, before = msgId.toString(), last = PAGE)
        else -> page(chatId, after = msgId.toString(), first = PAGE)
    }.map { list -> list.map { it.toModel() }.filterNot { it.isDeleted }.let { if (order == MessageOrder.NEWEST) it.asReversed() else it } to null }

    override fun getMiddleChatMessages(chatId: String, msgId: String): Single<List<ChatModel>> =
        page(chatId, before = msgId, last = PAGE / 2).flatMap { older ->
            page(chatId, after = older.lastOrNull()?.id, first = PAGE / 2 + 1).map { (older + it).map { m -> m.toModel() }.filterNot { m -> m.isDeleted } }
        }

    override fun getChatRoom(chatId: String): Single<ChatRoomModel> =
        chatRooms.getChatRoomList().map { (_, remote) -> remote.first { it.id == chatId }.let { ChatRoomModel(it.id, it.title) } }

    override fun observeSocketMessages(chatId: String): Flowable<ChatModel> =
        Rx2Apollo.from(apollo.subscribe(ChatMessageAddedSubscription(chatId)))
            .filter { it.data?.chatMessageAdded != null }
            .map { it.data!!.chatMessageAdded!!.toModel() }

    override fun sendMessage(chatId: String, text: String, quotedMessageId: String?): Single<ChatModel> =
        Rx2Apollo.from(apollo.mutate(CreateChatMessageMutation(chatId, text, Input.optional(quotedMessageId)))).singleOrError()
            .map { it.checkResponseErrors(); it.data!!.createChatMessage.fragments.chatMessageFragment.toModel() }

    override fun deleteMessage(objectType: ObjectType, chatId: String, msgId: String): Single<String> =
        Rx2Apollo.from(apollo.mutate(DeleteChatMessageMutation(msgId))).singleOrError()
            .map { it.checkResponseErrors(); msgId }

    override fun editMessage(objectType: ObjectType, chatId: String, msgId: String, text: String): Single<ChatModel> =
        Rx2Apollo.from(apollo.mutate(EditChatMessageMutation(msgId, text))).singleOrError()
            .map { it.checkResponseErrors(); it.data!!.editChatMessage!!.toModel() }

    private companion object {
        const val PAGE = 20
    }
}

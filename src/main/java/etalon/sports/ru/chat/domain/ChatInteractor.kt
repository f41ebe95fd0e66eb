package etalon.sports.ru.chat.domain

import chat.ChatModel
import etalon.sports.ru.ad.model.AdModel
import etalon.sports.ru.chat.domain.model.ChatRoomModel
import etalon.sports.ru.chat.domain.model.MessageOrder
import etalon.tribuna.com.enums.ObjectType
import io.reactivex.Flowable
import io.reactivex.Single

/** A chat's messages: pages of history either way from a message, the live feed, and one's own messages. */
interface ChatInteractor {
    fun loadAd(ad: AdModel): Single<AdModel>
    fun getChatMessages(chatId: String, msgId: Long?, withAd: Boolean, isOlder: Boolean, order: MessageOrder): Single<Pair<List<ChatModel>, AdModel?>>
    fun getMiddleChatMessages(chatId: String, msgId: String): Single<List<ChatModel>>
    fun getChatRoom(chatId: String): Single<ChatRoomModel>
    fun observeSocketMessages(chatId: String): Flowable<ChatModel>
    fun sendMessage(chatId: String, text: String, quotedMessageId: String?): Single<ChatModel>
    fun deleteMessage(objectType: ObjectType, chatId: String, msgId: String): Single<String>
    fun editMessage(objectType: ObjectType, chatId: String, msgId: String, text: String): Single<ChatModel>
}

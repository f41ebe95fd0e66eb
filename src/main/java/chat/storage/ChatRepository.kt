/*
 * Keeps chat rooms in the cache table under their ids.
 */
package chat.storage

import etalon.tribuna.com.db_module.CacheTable
import io.reactivex.Single
import model.ChatRoom

/** The chat rooms kept in the local cache. */
interface ChatRepository {
    fun getAllChats(): Single<List<ChatRoom>>
    fun saveChat(chatRoom: ChatRoom)
    fun saveChats(chatRooms: List<ChatRoom>)
    fun getChat(chatId: String): Single<ChatRoom>
}

class ChatRepositoryImpl(private val dao: CacheTable) : ChatRepository {

    /**
     * fromCallable defers the read until subscription.
     */
    override fun getAllChats(): Single<List<ChatRoom>> = Single.fromCallable { dao.getAll<ChatRoom>() }

    /**
     * Writes happen at once on the call, not on subscription.
     */
    override fun saveChat(chatRoom: ChatRoom) = dao.put(chatRoom.id, chatRoom)

    override fun saveChats(chatRooms: List<ChatRoom>) = dao.putAll(chatRooms, { it.id })

    /**
     * A missing id fails the Single with NoSuchElementException holding the id, since a Single
     * cannot emit null.
     */
    override fun getChat(chatId: String): Single<ChatRoom> =
        Single.fromCallable { dao.get<ChatRoom>(chatId) ?: throw NoSuchElementException(chatId) }
}

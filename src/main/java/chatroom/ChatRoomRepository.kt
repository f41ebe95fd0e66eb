/*
 * Serves chat rooms by combining a local chat store with an Apollo GraphQL client and exposing the
 * results as RxJava streams. Each remote response passes through checkResponse, then the
 * ChatRoomData fragment is pulled out and mapped to a ChatRoom; a missing fragment becomes a
 * NullPointerException error. Writes to the local store are started on the io scheduler and not
 * awaited; their completion is ignored and their errors are only logged. getChatRoomList reads
 * both sources together and saves changed remote rooms as a side effect, while setWatchedChatRoom
 * loads one room, changes its flag and saves it back.
 */
package chatroom

import io.reactivex.schedulers.Schedulers
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import etalon.sports.ru.extension.checkResponse
import etalon.sports.ru.extension.logError
import fragment.ChatRoomData
import graphql.ChatRoomListQuery
import graphql.ChatRoomSubscription
import graphql.CreateChatRoomMutation
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import mapper.ChatRoomEntityMapper
import mapper.ChatRoomListEntityMapper
import model.ChatRoom
import chat.storage.ChatRepository

class ChatRoomRepository(private val chatsLocalDataSource: ChatRepository,
                         private val apolloClient: ApolloClient,
                         private val chatRoomListEntityMapper: ChatRoomListEntityMapper,
                         private val chatRoomEntityMapper: ChatRoomEntityMapper
) {
    fun subscribeChatRooms(): Flowable<ChatRoom> {
        // With LATEST backpressure, a slow consumer sees only the newest pending update. Each
        // event maps to one ChatRoom, and an event without the fragment ends the stream with an
        // error.
        return Rx2Apollo
            .from(apolloClient.subscribe(ChatRoomSubscription()), BackpressureStrategy.LATEST)
            .flatMap { response ->
                checkResponse(response)
                val data: ChatRoomSubscription.Data? = response.data
                val chatRoomData: ChatRoomData? = data?.chat()?.chatRoom()?.fragments()?.chatRoomData()
                if (chatRoomData != null)
                    Flowable.just(chatRoomEntityMapper.map(chatRoomData))
                else
                    Flowable.error<ChatRoom>(NullPointerException("subscribeChatRooms"))
            }
    }

    fun createChatRoom(title: String): Single<ChatRoom> {
        // The mutation result is turned into a Single; singleOrError fails unless exactly one
        // response arrives.
        return Rx2Apollo
            .from(apolloClient.mutate(CreateChatRoomMutation(title)))
            .singleOrError()
            .flatMap { response ->
                checkResponse(response)
                val data: CreateChatRoomMutation.Data? = response.data
                val chatRoomData: ChatRoomData? = data?.createChat()?.result()?.chat()?.fragments()?.chatRoomData()
                if (chatRoomData != null)
                    Single.just(chatRoomEntityMapper.map(chatRoomData))
                else
                    Single.error<ChatRoom>(NullPointerException("createChatRoom"))
            }
    }

    // Stores remote chat rooms that are missing locally or differ from their local copy
    fun getChatRoomList(): Single<Pair<List<ChatRoom>, List<ChatRoom>>> {
        // Both sources subscribe on io so they run at the same time; zip waits for both and fails
        // as soon as either fails.
        val localChatRoomsSingle: Single<List<ChatRoom>> = getLocalChatRooms()
            .subscribeOn(Schedulers.io())

        val remoteChatRoomsSingle: Single<List<ChatRoom>> = getRemoteChatRooms()
            .subscribeOn(Schedulers.io())

        return Single.zip(localChatRoomsSingle, remoteChatRoomsSingle, BiFunction {
            localChatRooms: List<ChatRoom>, remoteChatRooms: List<ChatRoom> -> run {
                val chatRooms: MutableList<ChatRoom> = arrayListOf()
                for (remoteChatRoom in remoteChatRooms) {
                    // firstOrNull gives null when no local room shares the id, and null ==
                    // remoteChatRoom is false, so new rooms are saved too. Example: local [id1
                    // "x"], remote [id1 "y", id2] saves both remote rooms.
                    val isEqualChatRoom: Boolean = localChatRooms
                        .firstOrNull {
                            remoteChatRoom.id == it.id
                        }
                        .let {
                            it == remoteChatRoom
                        }

                    if (!isEqualChatRoom)
                        chatRooms += remoteChatRoom
                }

                // The save is started and its Disposable dropped, so the zip result does not wait
                // for the write; saveChats is called even with an empty list.
                saveChatRooms(chatRooms)

                // Both lists are returned exactly as they were read, not the filtered list that
                // was saved.
                return@run localChatRooms to remoteChatRooms
            }
        })
    }

    private fun getLocalChatRooms(): Single<List<ChatRoom>> =
        chatsLocalDataSource.getAllChats()


    private fun getRemoteChatRooms(): Single<List<ChatRoom>> =
        Rx2Apollo
            .from(apolloClient.query(ChatRoomListQuery()))
            .singleOrError()
            .doOnSuccess { response -> checkResponse(response) }
            .map { response ->
                run {
                    // A missing data or chats field becomes an empty list through orEmpty, so the
                    // mapper never receives null.
                    return@run response
                        .data
                        ?.chats()
                        .let { chats ->
                            chatRoomListEntityMapper.map(chats.orEmpty())
                        }
                }
            }

    /**
     * Any exception thrown by saveChat inside fromCallable reaches ChatRoomSaveErrorLogger instead
     * of the caller.
     */
    private fun saveChatRoom(chatRoom: ChatRoom): Disposable =
        Completable
            .fromCallable { chatsLocalDataSource.saveChat(chatRoom) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(OnSaveChatRoomCompleteAction(),
                ChatRoomSaveErrorLogger)


    private fun saveChatRooms(chatRooms: List<ChatRoom>): Disposable =
        Completable
            .fromCallable { chatsLocalDataSource.saveChats(chatRooms) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(OnSaveChatRoomsCompleteAction(),
                ChatRoomListErrorLogger)


    /**
     * The setter runs as a side effect when the read succeeds. Its save is a separate asynchronous
     * write, so the returned Disposable covers only the read.
     */
    fun setWatchedChatRoom(chatId: String, isWatched: Boolean): Disposable {
        return chatsLocalDataSource
            .getChat(chatId)
            .doOnSuccess(WatchedChatRoomSetter(isWatched, this))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(EmptyChatRoomConsumer,
                WatchedChatRoomErrorLogger)
    }

    /**
     * The completion callbacks do nothing, so a successful save leaves no trace.
     */
    private class OnSaveChatRoomsCompleteAction : Action {
        override fun run() {}
    }

    private class OnSaveChatRoomCompleteAction : Action {
        override fun run() {}
    }

    /**
     * Changes the loaded ChatRoom in place, then persists it through the repository's
     * saveChatRoom.
     */
    private class WatchedChatRoomSetter(private val isWatched: Boolean, private val binder: ChatRoomRepository) : Consumer<ChatRoom> {
        override fun accept(chatRoom: ChatRoom) {
            chatRoom.isWatched = isWatched
            binder.saveChatRoom(chatRoom)
        }
    }

    private object EmptyChatRoomConsumer : Consumer<ChatRoom> {
        override fun accept(chatRoom: ChatRoom) {}
    }


    /**
     * The three loggers behave the same; there is one per operation.
     */
    private object ChatRoomListErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            logError(throwable)
        }
    }

    private object ChatRoomSaveErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            logError(throwable)
        }
    }

    private object WatchedChatRoomErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            logError(throwable)
        }
    }
}

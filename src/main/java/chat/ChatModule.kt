/*
 * Wires the chat screen into Koin: one shared room repository, and a new interactor and presenter
 * for each injection.
 */
package chat

import chat.presenter.ChatPresenter
import chatroom.ChatRoomRepository
import chat.presenter.ChatView
import etalon.sports.ru.chat.domain.ChatInteractor
import etalon.sports.ru.chat.domain.ChatInteractorImpl
import mapper.ChatRoomEntityMapper
import mapper.ChatRoomListEntityMapper
import org.koin.dsl.module

/** The chat screen's interactor and presenter. */
val chatModule = module {
    single { ChatRoomRepository(get(), get(), ChatRoomListEntityMapper(ChatRoomEntityMapper()), ChatRoomEntityMapper()) }
    factory<ChatInteractor> { ChatInteractorImpl(get(), get(), get()) }
    // The ChatView comes in as a parameter; ChatFragment passes itself.
    factory { (view: ChatView) -> ChatPresenter(get(), view) }
}

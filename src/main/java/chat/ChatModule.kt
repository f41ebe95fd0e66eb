package chat

import chat.presenter.ChatPresenter
import chat.presenter.ChatView
import etalon.sports.ru.chat.domain.ChatInteractor
import etalon.sports.ru.chat.domain.ChatInteractorImpl
import org.koin.dsl.module

/** The chat screen's interactor and presenter. */
val chatModule = module {
    factory<ChatInteractor> { ChatInteractorImpl(get(), get()) }
    factory { (view: ChatView) -> ChatPresenter(get(), view) }
}

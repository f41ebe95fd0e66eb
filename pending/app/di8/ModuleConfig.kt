/*
 * Registers the chat feature's dependency graph into whatever Koin module it is given;
 * ModuleConfig serves as the module's declaration lambda, so invoke only forwards to
 * registerDefinitions. Long-lived services (ChatInteractor, ChatManager, ChatCoordinator,
 * ChatFacade) are singles shared across every injection, while use cases, presenters, navigators
 * and session managers are factories built fresh on each request. Most factories destructure a
 * runtime parameter supplied by the caller through parametersOf. Types such as ApiService,
 * ApolloClient, UserSession, AdProvider and PrivacyAndTermsSource are not defined here, so another
 * loaded module must provide them or the get call fails when the definition is resolved.
 */
package app.di8

import f2.ApolloClient
import jf.ChatInteractor
import jf.ChatManager
import ads3.AdProvider
import lf.ChatSettings
import lf.FileShareClient
import lf.InMemoryFilesServer
import lf.UserSession
import nf.ChatCoordinator
import nf.ChatFacade
import nf.ChatUseCase
import nf.ChatUseCaseImpl
import push.Analytics
import org.koin.core.module.Module
import privacy.consent.PrivacyAndTermsSource
import privacy.consent.PrivacyDialogView
import chat.storage.ApiService
import chat.presenter.ChatPresenter
import chat.presenter.ChatPresenterContract
import chat.presenter.ChatRoomArgs
import chat.presenter.PrivacyPresenter
import vf.ChatSessionManager
import vf.SessionParams
import wf.ChatNavigator
import wf.NavigatorParams
import xf.SendMessageParams
import xf.SendMessageUseCase
import storage.MainPreferences

object ModuleConfig : (Module) -> Unit {
    override fun invoke(module: Module) = this.registerDefinitions(module)

    private fun registerDefinitions(module: Module) {
        with(module) {
            // One ChatInteractor per Koin container, shared by SendMessageUseCase, ChatUseCaseImpl
            // and ChatFacade.
            single {
                val apiService = get<ApiService>()
                val apolloClient = get<ApolloClient>()
                val fileShareClient = get<FileShareClient>()
                val inMemoryFilesServer = get<InMemoryFilesServer>()
                ChatInteractor(apiService, apolloClient, fileShareClient, inMemoryFilesServer)
            }
            // The caller must pass a SendMessageParams through parametersOf; if it is missing or
            // of the wrong type, the destructured lookup fails.
            factory { (sendMessageParams: SendMessageParams) ->
                val chatInteractor = get<ChatInteractor>()
                SendMessageUseCase(chatInteractor, sendMessageParams)
            }
            // Bound to the ChatUseCase interface, so get<ChatUseCase>() resolves here, not a
            // request for ChatUseCaseImpl.
            factory<ChatUseCase> {
                val chatInteractor = get<ChatInteractor>()
                val chatSettings = get<ChatSettings>()
                val adProvider = get<AdProvider>()
                val mainPreferences = get<MainPreferences>()
                ChatUseCaseImpl(chatInteractor, chatSettings, adProvider, mainPreferences)
            }
            // Each presenter gets its own ChatUseCase instance because that definition is a
            // factory.
            factory<ChatPresenterContract> { (roomArgs: ChatRoomArgs) ->
                val chatUseCase = get<ChatUseCase>()
                ChatPresenter(chatUseCase, roomArgs)
            }
            factory { (view: PrivacyDialogView) ->
                val consentService = get<PrivacyAndTermsSource>()
                PrivacyPresenter(consentService, view)
            }
            // Unlike ChatInteractor, ChatManager takes UserSession before InMemoryFilesServer.
            single {
                val apiService = get<ApiService>()
                val apolloClient = get<ApolloClient>()
                val inMemoryFilesServer = get<InMemoryFilesServer>()
                val userSession = get<UserSession>()
                ChatManager(apiService, apolloClient, userSession, inMemoryFilesServer)
            }
            single {
                val chatManager = get<ChatManager>()
                val adProvider = get<AdProvider>()
                val analytics = get<Analytics>()
                ChatCoordinator(chatManager, adProvider, analytics)
            }
            factory { (params: NavigatorParams) ->
                val chatCoordinator = get<ChatCoordinator>()
                ChatNavigator(chatCoordinator, params)
            }
            // Depends on two singles; Koin resolves them on first request, so declaration order
            // here does not matter.
            single {
                val chatManager = get<ChatManager>()
                val chatInteractor = get<ChatInteractor>()
                val adProvider = get<AdProvider>()
                val chatSettings = get<ChatSettings>()
                ChatFacade(chatManager, chatInteractor, adProvider, chatSettings)
            }
            // Each session manager gets its own SessionParams but shares the single ChatFacade.
            factory { (sessionParams: SessionParams) ->
                val chatFacade = get<ChatFacade>()
                ChatSessionManager(chatFacade, sessionParams)
            }
        }
    }
}

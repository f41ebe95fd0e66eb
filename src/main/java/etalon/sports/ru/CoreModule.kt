/*
 * Declares the process-wide Koin bindings: preferences, analytics, navigation, an HTTP client that
 * adds the user's bearer token, the GraphQL client and API service aimed at a configurable server
 * URL, and the interactors and mappers built on them. Singletons are created lazily on first
 * request. Of the bindings here, only UserRepository is a factory.
 */
package etalon.sports.ru

import analytics.YandexAnalytics
import app.base.Navigator
import auth.AuthPreferences
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport
import network.ApiService
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.dsl.module
import push.Analytics
import rateapp.RateAppInteractor
import storage.MainPreferences
import user.UserInteractor
import app.mapping.CountryEntityMapper
import app.mapping.CountryModelMapper
import app.mapping.UserAuthorizedMapper
import app.mapping.UserEntityMapper
import blogmapper.BlogEntityMapper
import chatmapper.ChatEntityMapper
import mapper.SummaryPresenter
import notification2.ActionItemMapper
import notification2.FeedEntryMapper
import reactmapper.ReactMapper
import repository.UserRepository

/** The preference that names the GraphQL server's URL; R.string.server_url is its default. */
const val SERVER_URL = "server_url"

/**
 * This runs each time a singleton that uses it is built, so a changed preference reaches only
 * singletons created afterwards. The resource string is the default when no preference is stored.
 */
private fun Scope.serverUrl() = get<MainPreferences>().getString(SERVER_URL, androidApplication().getString(R.string.server_url))

/** The singletons that every screen uses. */
val coreModule = module {
    single { MainPreferences(get()) }
    single { AuthPreferences(get()) }
    // Binds the shared analytics interface to its implementation.
    single<tracking.Analytics> { YandexAnalytics(androidApplication(), get()) }
    single { Analytics(get(), get()) }
    // AppNavigator receives the Context that androidContext registered.
    single<Navigator> { AppNavigator(get()) }
    // Each request of a signed-in user carries its session.
    single {
        // The interactor is resolved once, but the interceptor asks it for the session on every
        // request. Signing in or out therefore takes effect without rebuilding the client. With no
        // session the request goes out unchanged; otherwise a copy carries an Authorization Bearer
        // header with the token.
        val session = get<UserInteractor>()
        OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(session.getSession()?.let { chain.request().newBuilder().header("Authorization", "Bearer ${it.token}").build() } ?: chain.request())
        }.build()
    }
    single {
        // Queries go through the OkHttpClient above, and subscriptions open over WebSocket on the
        // same URL using that client.
        ApolloClient.builder()
            .serverUrl(serverUrl())
            .okHttpClient(get())
            .subscriptionTransportFactory(WebSocketSubscriptionTransport.Factory(serverUrl(), get<OkHttpClient>()))
            .build()
    }
    // ApiService gets the same server URL as the GraphQL client.
    single { ApiService(get(), serverUrl()) }
    single { UserInteractor(get()) }
    single { RateAppInteractor(get(), get()) }
    // The feed mapper is built here with fresh helper mappers instead of ones from the container.
    single { FeedEntryMapper(ActionItemMapper(SummaryPresenter(), ChatEntityMapper(), BlogEntityMapper(), ReactMapper())) }
    single { UserAuthorizedMapper(CountryModelMapper()) }
    // The user mappers get new country mapper instances, not the country singletons registered
    // below.
    single { UserEntityMapper(CountryEntityMapper()) }
    single { CountryEntityMapper() }
    single { CountryModelMapper() }
    // Each injection builds a new repository, with all nine dependencies resolved by type.
    factory { UserRepository(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}

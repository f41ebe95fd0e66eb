package etalon.sports.ru

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import repository.UserRepository
import server.GraphQLServer
import storage.MainPreferences
import java.io.File

/** Starts the GraphQL server stand-in with [store] (the sample by default) and points the app at it. */
fun startServer(store: String = System.getProperty("store") ?: "stubs/server/store.json"): GraphQLServer {
    val server = GraphQLServer(File(store)).start()
    var url by GlobalContext.get().get<MainPreferences>().stringPreference(SERVER_URL, "")
    url = server.url
    return server
}

/**
 * Signs in as the store's account (query.accounts) whose session is [session]: keeps its token and, as a sign-in does, its
 * user (UserRepository stores the server's current user); "" keeps no session.
 */
fun signIn(session: String = "session-facebook") {
    var token by GlobalContext.get().get<MainPreferences>().stringPreference("session_token", "")
    token = session
    if (session.isNotEmpty()) GlobalContext.get().get<UserRepository>().getAuthorizedUserFromNetwork().blockingGet()
}

/** Puts the remote config defaults [configKeys] that a test set back as it found them (unset: each reads ""), and stops Koin. */
fun stopApp(vararg configKeys: String) {
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(configKeys.associateWith { "" })
    stopKoin()
}

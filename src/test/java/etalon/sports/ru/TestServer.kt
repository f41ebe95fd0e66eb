package etalon.sports.ru

import org.koin.core.context.GlobalContext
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

/** Signs in as the store's account (query.accounts) whose session is [session], as a sign-in keeps it; "" signs out. */
fun signIn(session: String = "session-facebook") {
    var token by GlobalContext.get().get<MainPreferences>().stringPreference("session_token", "")
    token = session
}

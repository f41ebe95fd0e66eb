package etalon.sports.ru

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import etalon.sports.ru.auth.waitFor
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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

/** Signs in as Ann (its Facebook button) on the log-in screen that [screen] started for a result, and hands [screen] the result. */
fun signInFrom(screen: Activity) {
    waitFor { shadowOf(screen).peekNextStartedActivity() != null }
    val logIn = shadowOf(screen).nextStartedActivity
    assertEquals("login", logIn.getStringExtra(MainActivity.SCREEN))
    val activity = Robolectric.buildActivity(MainActivity::class.java, logIn).setup().get()
    activity.findViewById<android.view.View>(R.id.facebookButton).performClick()
    waitFor { activity.isFinishing }
    shadowOf(screen).receiveResult(logIn, shadowOf(activity).resultCode, null)
}

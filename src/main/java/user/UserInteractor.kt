package user

import storage.MainPreferences

/** The signed-in session; null while signed out (no session token stored). */
class UserInteractor(mainPreferences: MainPreferences) {

    private val sessionToken by mainPreferences.stringProperty("session_token", "")

    fun getSession(): Session? = sessionToken.takeIf { it.isNotEmpty() }?.let { Session(it) }

    fun isSignedIn() = getSession() != null

    data class Session(val token: String)
}

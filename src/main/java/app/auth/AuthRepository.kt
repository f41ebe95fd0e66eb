/*
 * Exchanges sign-in tokens for a server session through Apollo GraphQL mutations wrapped as RxJava
 * streams, and keeps that session in preferences. Each sign-in method turns the mutation into a
 * single response and fails with the error from getResponseError if one is present. Otherwise it
 * extracts the user fragment and passes it to handleSignIn, which stores the user id, session
 * token and mapped user JSON, then reports the sign-in to analytics. logOut clears the same stored
 * fields, and also clears them when the request fails for any reason other than an unknown host or
 * timeout. fetchFirebaseToken adapts Firebase's callback task into a Single.
 */
package app.auth

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.Gson
import etalon.sports.ru.extension.getResponseError
import app.auth.facebook.FacebookSignInMutation
import app.auth.facebook.FirebaseSignInMutation
import app.auth.facebook.GoogleSignInMutation
import app.auth.facebook.LogOutMutation
import app.codec.UserAuthFragment
import app.mapping.UserEntityMapper
import app.type.FirebaseSigninType
import push.Analytics
import auth.AuthPreferences
import storage.MainPreferences
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter

class AuthRepository(
    private val gson: Gson,
    private val analytics: Analytics,
    private val apolloClient: ApolloClient,
    private val mainPreferences: MainPreferences,
    private val authEntitiesDataMapper: UserEntityMapper,
    authPref: AuthPreferences
) {

    /**
     * The user is stored as JSON of the mapped fragment, or null when signed out; it lives in
     * authPref, while the id and token live in mainPreferences.
     */
    private var user: String? by authPref.nullableString("user")
    private var userId: String by mainPreferences.stringProperty("user_id", "")
    private var sessionToken: String by mainPreferences.stringProperty("session_token", "")

    /**
     * Passing null clears the stored user, which clearSession relies on.
     */
    private fun setUser(userAuthFragment: UserAuthFragment?) {
        user = userAuthFragment?.let { gson.toJson(authEntitiesDataMapper.map(it)) }
    }

    private fun setUserId(userAuthFragment: UserAuthFragment) {
        userId = userAuthFragment.id
    }

    /**
     * All three consent flags go back to false whenever the session is cleared.
     */
    private fun clearPrivacyAccepts() {
        mainPreferences.putBoolean("privacy_is_accept", false)
        mainPreferences.putBoolean("chats_privacy_is_accept", false)
        mainPreferences.putBoolean("blogs_privacy_is_accept", false)
    }

    /**
     * Read each time a Facebook or Google mutation is built; an unset id is sent as an empty
     * string.
     */
    private val deviceId: String by mainPreferences.stringProperty("device_id", "")

    fun facebookSignIn(authToken: String) =
        Rx2Apollo.from(
            apolloClient.mutate(
                FacebookSignInMutation(
                    authToken = authToken,
                    deviceId = deviceId
                )
            )
        )
            .singleOrError()
            .flatMapCompletable { response ->
                response.getResponseError("facebookSignIn")?.let {
                    // A server-reported error ends the chain before any session state is written.
                    return@flatMapCompletable Completable.error(it)
                }
                // A missing link anywhere in this path yields a NullPointerException tagged with
                // the method name instead of a partial sign-in, while a missing token alone is
                // still accepted and later stored as empty.
                response.data()?.getFacebookSignin()?.getSession()?.getUser()?.getFragments()?.getUserAuthFragment()?.run {
                    handleSignIn(this, response.data()?.getFacebookSignin()?.getSession()?.getToken())
                    Completable.complete()
                } ?: Completable.error(NullPointerException("facebookSignIn"))
            }


    fun googleSignIn(authToken: String) =
        Rx2Apollo.from(
            apolloClient.mutate(
                GoogleSignInMutation(
                    authToken = authToken,
                    deviceId = deviceId
                )
            )
        )
            .singleOrError()
            .flatMapCompletable { response ->
                response.getResponseError("googleSignIn")?.let {
                    return@flatMapCompletable Completable.error(it)
                }
                // Same flow as facebookSignIn, using the property-style accessors of the generated
                // types.
                response.data()?.googleSignin?.session?.user?.fragments?.userAuthFragment?.run {
                    handleSignIn(this, response.data()?.googleSignin?.session?.token)
                    Completable.complete()
                } ?: Completable.error(NullPointerException("googleSignIn"))
            }


    fun fetchFirebaseToken(): Single<String> {
        // Without a current Firebase user no token request is made and an IllegalStateException is emitted;
        // getIdToken(true) forces a refresh instead of using a cached token.
        return Single.create { emitter ->
            FirebaseAuth.getInstance()
                .currentUser
                ?.getIdToken(true)
                ?.let { task ->
                    val statusChangedListener = TokenSuccessListener(emitter)
                    // Success and failure are routed separately, and each checks isDisposed first
                    // so nothing is emitted after the subscriber has gone.
                    task.addOnSuccessListener { newState -> statusChangedListener(newState) }
                        ?.addOnFailureListener { e ->
                            Log.e("firebase auth", Log.getStackTraceString(e))
                            if (!emitter.isDisposed) {
                                emitter.onError(e)
                            }
                        }
                }
                ?: run {
                    if (!emitter.isDisposed) {
                        emitter.onError(IllegalStateException("No signed-in Firebase user"))
                    }
                }
        }
    }

    /**
     * valueOf maps by constant name, so each SignInType needs a FirebaseSigninType of the same
     * name; otherwise it throws IllegalArgumentException as soon as firebaseSignIn is called,
     * before any stream exists.
     */
    fun firebaseSignIn(idToken: String, signInType: SignInType) =
        Rx2Apollo.from(
            apolloClient.mutate(
                FirebaseSignInMutation(
                    iDToken = idToken,
                    signInType = FirebaseSigninType.valueOf(signInType.name)
                )
            )
        )
            .singleOrError()
            .flatMapCompletable { response ->
                response.getResponseError("firebaseSignIn")?.let {
                    return@flatMapCompletable Completable.error(it)
                }

                response.data()?.firebaseSignin?.session?.user?.fragments?.userAuthFragment?.run {
                    handleSignIn(this, response.data()?.firebaseSignin?.session?.token)
                    Completable.complete()
                } ?: Completable.error(NullPointerException("firebaseSignIn"))
            }


    fun logOut() =
        Rx2Apollo.from(
            apolloClient.mutate(
                LogOutMutation()
            )
        )
            .singleOrError()
            .flatMapCompletable { response ->
                clearSession()
                // The response body is never checked, so any response received, even one carrying
                // GraphQL errors, clears the session.
                Completable.complete()
            }
            .doOnError {
                // Network failures (Apollo wraps them) keep the local session
                val cause = (it as? ApolloNetworkException)?.cause ?: it
                // For example, a timeout keeps the user signed in locally, while a server or
                // parsing failure still signs them out; doOnError passes the error on to the
                // subscriber in both cases.
                if (cause !is UnknownHostException && cause !is SocketTimeoutException) {
                    clearSession()
                }
            }


    /**
     * The id is written before the user JSON; a null token becomes an empty string, the same value
     * clearSession writes.
     */
    private fun handleSignIn(user: UserAuthFragment, token: String?) {
        setUserId(user)
        sessionToken = token.orEmpty()
        setUser(user)
        analytics.trackSignIn()
    }

    private fun clearSession() {
        setUser(null)
        userId = ""
        sessionToken = ""
        clearPrivacyAccepts()
    }

    private class TokenSuccessListener(
        private val emitter: SingleEmitter<String>
    ) {

        /**
         * A null token is reported as an error instead of completing with an empty success.
         */
        operator fun invoke(state: GetTokenResult) {
            val token = state.token
            when {
                emitter.isDisposed -> return
                token != null -> emitter.onSuccess(token)
                else -> emitter.onError(IllegalArgumentException("Token cannot be null"))
            }
        }
    }

}

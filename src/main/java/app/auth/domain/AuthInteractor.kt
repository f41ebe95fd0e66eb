package app.auth.domain

import app.auth.AuthRepository
import app.auth.SignInType

/** Sign-in with a provider's token; the Firebase ways first fetch the Firebase user's token. */
class AuthInteractor(private val repository: AuthRepository) {

    fun facebookSignIn(authToken: String) = repository.facebookSignIn(authToken)

    fun googleSignIn(authToken: String) = repository.googleSignIn(authToken)

    fun firebaseSignIn(signInType: SignInType) =
        repository.fetchFirebaseToken().flatMapCompletable { repository.firebaseSignIn(it, signInType) }
}

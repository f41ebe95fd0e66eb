// Stand-ins for the sign-in providers (Facebook Login, Google Sign-In, Firebase phone and email-link
// sign-in), which can't sign in here: no sign-in service; a sign-in hands back the token set on the
// provider (the Firebase ones also make it Firebase Auth's current user), or fails when none is set.
package signin

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

class SignInProvider(private val name: String, var token: String?, private val firebase: Boolean = false) {

    fun signIn(onToken: (String) -> Unit, onError: (String?) -> Unit) {
        val token = token ?: return onError("$name sign-in cancelled")
        if (firebase) FirebaseAuth.getInstance().updateCurrentUser(FirebaseUser(token, token))
        onToken(token)
    }

    companion object {
        val facebook = SignInProvider("Facebook", "facebook-token")
        val google = SignInProvider("Google", "google-token")
        val phone = SignInProvider("Phone", "phone-token", firebase = true)
        val emailLink = SignInProvider("Email link", "email-link-token", firebase = true)
    }
}

/*
 * Lists the sign-in methods that firebaseSignIn accepts.
 */
package app.auth

enum class SignInType {
    EMAIL_LINK, PHONE
}

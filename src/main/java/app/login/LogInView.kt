package app.login

/** The sign-in screen, told how each sign-in ended. */
interface LogInView {
    fun onGoogleSuccess()
    fun onFacebookSuccess()
    fun onPhoneSuccess()
    fun onEmailLinkSuccess()
    fun onSignInError(message: String?)
}

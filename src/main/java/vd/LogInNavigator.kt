package vd

/** A host of the sign-in screen that goes on once the user has signed in. */
interface LogInNavigator {
    fun onLogInCompleted()
}

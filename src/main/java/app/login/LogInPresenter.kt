/*
 * Each sign-in method hands the interactor's Completable to run. run subscribes with the app's
 * schedulers and calls the matching view success callback on completion. On error it logs the
 * failure and passes its message to onSignInError. Subscriptions are kept until release clears
 * them.
 */
package app.login

import app.auth.SignInType
import app.auth.domain.AuthInteractor
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.logError
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

/** Signs in through the interactor and tells the view how it ended. */
class LogInPresenter(private val interactor: AuthInteractor, private val view: LogInView) {

    private val disposables = CompositeDisposable()

    fun facebookSignIn(authToken: String) = run(interactor.facebookSignIn(authToken), view::onFacebookSuccess)

    fun googleSignIn(authToken: String) = run(interactor.googleSignIn(authToken), view::onGoogleSuccess)

    fun firebaseSignIn(signInType: SignInType) = run(
        interactor.firebaseSignIn(signInType),
        if (signInType == SignInType.PHONE) view::onPhoneSuccess else view::onEmailLinkSuccess
    )

    fun release() = disposables.clear()

    private fun run(signIn: Completable, onSuccess: () -> Unit) {
        disposables.add(signIn.applySchedulers().subscribe(onSuccess) {
            it.logError()
            view.onSignInError(it.message)
        })
    }
}

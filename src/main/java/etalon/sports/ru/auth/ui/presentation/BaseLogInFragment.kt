package etalon.sports.ru.auth.ui.presentation

import app.auth.SignInType
import app.base.BaseFragment
import app.di10.TeamModule
import app.login.LogInPresenter
import app.login.LogInView
import com.google.firebase.auth.FirebaseAuth
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import signin.SignInProvider

/**
 * A sign-in screen: each way takes the provider's token and signs in with the app's server through
 * the presenter, which reports back through [LogInView].
 */
abstract class BaseLogInFragment : BaseFragment(), LogInView {

    private val presenter: LogInPresenter by inject { parametersOf(this) }

    abstract fun getLayoutResId(): Int

    abstract fun trackAuthEvent(event: Map<String, Any>)

    override fun getLayoutRes() = getLayoutResId()

    override fun getMenuItems(): List<Module> = listOf(TeamModule.module)

    protected fun logInWithFacebook() = SignInProvider.facebook.signIn(presenter::facebookSignIn, ::onSignInError)

    protected fun logInWithGoogle() = SignInProvider.google.signIn(presenter::googleSignIn, ::onSignInError)

    protected fun logInWithPhone() =
        SignInProvider.phone.signIn({ presenter.firebaseSignIn(SignInType.PHONE) }, ::onSignInError)

    protected fun logInWithEmailLink() =
        SignInProvider.emailLink.signIn({ presenter.firebaseSignIn(SignInType.EMAIL_LINK) }, ::onSignInError)

    /** Back on the screen with no sign-in under way: a Firebase user left from an earlier try is signed out. */
    protected fun refreshLogInState() = FirebaseAuth.getInstance().signOut()

    override fun onDestroyView() {
        presenter.release()
        super.onDestroyView()
    }
}

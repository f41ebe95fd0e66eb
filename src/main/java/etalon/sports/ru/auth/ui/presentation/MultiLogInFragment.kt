/*
 * Sign-in screen that offers Facebook, Google, phone and email-link sign-in, logs an analytics
 * event for each attempt and outcome, and closes itself on success. The mode comes from the
 * argument set by newInstance. In fast-login mode the screen shows a back arrow and a success
 * presses back. Otherwise it shows a skip menu and a success is reported to the parent
 * LogInNavigator. Starting a flow sets awaitingResult, which makes the next onResume skip
 * refreshLogInState once. The progress dialog is bound in onResume and unbound in onPause.
 */
package etalon.sports.ru.auth.ui.presentation

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import widget.AppToast
import etalon.sports.ru.extension.setClickableLinks
import push.AnalyticsEvent
import push.ScreenEvent
import app.base.Navigator
import org.koin.android.ext.android.get
import qd.MultiLogInBinding
import vd.LogInNavigator
import app.login.LogInView
import wk.ProgressDialog

class MultiLogInFragment : BaseLogInFragment(), LogInView {

    private val viewBinding by viewBinding(MultiLogInBinding::bind)

    /**
     * Stays null when the parent fragment does not implement LogInNavigator, and then a success
     * outside fast-login mode closes nothing.
     */
    private var navigator: LogInNavigator? = null

    private val router: Navigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    // Set when a sign-in flow is started, so the following onResume skips the state refresh once.
    private var awaitingResult = false

    /**
     * False when there are no arguments or the key is absent, so a fragment built without
     * newInstance behaves as non-fast mode.
     */
    private val isFastLogin get() = arguments?.getBoolean(IS_FAST_LOGIN_KEY) == true

    /**
     * Created lazily because requireActivity and requireContext need an attached fragment; the
     * first access is in onResume.
     */
    private val progressDialog by lazy {
        ProgressDialog(requireActivity()).apply {
            setColor(ContextCompat.getColor(requireContext(), fe.R.color.accent))
        }
    }

    override fun getAnalyticsParams(): Map<String, Any> = ScreenEvent.LOG_IN.toMap()

    override fun getLayoutResId(): Int = pd.R.layout.fragment_multi_log_in

    override fun onGoogleSuccess() {
        trackAuthEvent(AnalyticsEvent.SIGN_GOOGLE.withLabel("success"))
        closeOnSuccess()
    }

    override fun onFacebookSuccess() {
        trackAuthEvent(AnalyticsEvent.SIGN_FB.withLabel("success"))
        closeOnSuccess()
    }

    override fun onPhoneSuccess() {
        trackAuthEvent(AnalyticsEvent.SIGN_PHONE.withLabel("success"))
        closeOnSuccess()
    }

    override fun onEmailLinkSuccess() {
        trackAuthEvent(AnalyticsEvent.SIGN_EMAIL_LINK.withLabel("success"))
        closeOnSuccess()
    }

    /**
     * A null message becomes an empty string for both the toast text and the analytics label.
     */
    override fun onSignInError(message: String?) {
        context?.let { AppToast.make(it, message.orEmpty(), 0).show() }
        trackAuthEvent(AnalyticsEvent.SIGN_FAIL.withLabel(message.orEmpty()))
    }

    override fun trackAuthEvent(event: Map<String, Any>) {
        analytics.logEvent(event, getAnalyticsParams())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigator = parentFragment as? LogInNavigator
    }

    override fun onPause() {
        super.onPause()
        progressDialog.unbind()
    }

    /**
     * The flag is cleared after the check, so only one resume is skipped. Example: a Google tap
     * sets it to true. Returning from the provider skips the refresh and resets it to false, so
     * the next resume refreshes again.
     */
    override fun onResume() {
        super.onResume()
        progressDialog.bind()
        if (!awaitingResult) {
            refreshLogInState()
        }
        awaitingResult = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            facebookButton.setOnClickListener { onFacebookClick(it) }
            googleButton.setOnClickListener { onGoogleClick(it) }
            phoneButton.setOnClickListener { onPhoneClick(it) }
            emailLinkButton.setOnClickListener { onEmailLinkClick(it) }

            headerResearch.text = getString(pd.R.string.log_in_header)
            headerOr.text = getString(pd.R.string.log_in_or)
            // Each tapped link is opened through the progress dialog. Only the two listed
            // addresses also log an auth event and a legal screen view.
            txtTerms.setClickableLinks(linkColor = fe.R.color.link) { url ->
                if (url == "https://portal.example/en/terms/") {
                    trackAuthEvent(AnalyticsEvent.TO_TERMS_OF_USE.toMap())
                    trackLegalEvent(ScreenEvent.LEGAL_TERMS.toMap())
                } else if (url == "https://portal.example/en/privacy/") {
                    trackAuthEvent(AnalyticsEvent.TO_PRIVACY_POLICY.toMap())
                    trackLegalEvent(ScreenEvent.LEGAL_PRIVACY.toMap())
                }
                progressDialog.openUrl(url)
            }

            with(toolbarView) {
                title = getString(hn.R.string.log_in)

                // Fast mode offers only a back arrow. Normal mode offers the menu, whose skip item
                // leads to the main screen.
                if (isFastLogin) {
                    setNavigationIcon(pd.R.drawable.ic_back)
                    setNavigationOnClickListener { onBackClick(it) }
                } else {
                    inflateMenu(hn.R.menu.log_in_menu)
                    setOnMenuItemClickListener { onMenuItemSelected(it) }
                }
            }
        }
    }

    private fun trackLegalEvent(screen: Map<String, Any>) {
        analytics.logScreen(screen, activity)
    }

    /**
     * Fast mode returns to the previous screen, and normal mode hands completion to the parent
     * navigator.
     */
    private fun closeOnSuccess() {
        if (isFastLogin) {
            activity?.onBackPressed()
        } else {
            navigator?.onLogInCompleted()
        }
    }

    private fun onFacebookClick(view: View) {
        trackAuthEvent(AnalyticsEvent.SIGN_FB.withLabel("try"))
        logInWithFacebook()
        // Set once the flow has been started, so the resume after the provider screen returns does
        // not refresh the state.
        awaitingResult = true
    }

    private fun onGoogleClick(view: View) {
        trackAuthEvent(AnalyticsEvent.SIGN_GOOGLE.withLabel("try"))
        logInWithGoogle()
        awaitingResult = true
    }

    private fun onPhoneClick(view: View) {
        trackAuthEvent(AnalyticsEvent.SIGN_PHONE.withLabel("try"))
        logInWithPhone()
        awaitingResult = true
    }

    private fun onEmailLinkClick(view: View) {
        trackAuthEvent(AnalyticsEvent.SIGN_EMAIL_LINK.withLabel("try"))
        logInWithEmailLink()
        awaitingResult = true
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Skip starts the main screen without finishing this one. Other ids go to the default options
     * handling.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        hn.R.id.action_skip -> {
            startActivity(router.getMainScreenIntent())
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object Factory {

        private const val IS_FAST_LOGIN_KEY = "is_fast_login"

        /**
         * The flag is stored in the arguments so that isFastLogin can read it back later.
         */
        fun newInstance(isFastLogin: Boolean): MultiLogInFragment = MultiLogInFragment().apply {
            arguments = bundleOf(IS_FAST_LOGIN_KEY to isFastLogin)
        }
    }
}

/*
 * Base for the app's fragments, mirroring the activity base: it loads the fragment's Koin modules
 * in onCreate, hands saved state to restoreState, inflates getLayoutRes, and forwards analytics
 * events and server errors. New intents are passed down through nested BaseFragment children. Only
 * an unauthenticated error gets a reaction here, which opens the home screen.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import common.AnalyticsScreen
import common.ServerErrorView
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import storage.MainPreferences
import push.Analytics

abstract class BaseFragment : Fragment(), AnalyticsScreen, ServerErrorView {

    private val navigator : Navigator by inject()
    protected val analytics : Analytics by inject()
    protected val preferences : MainPreferences by inject()

    override fun sendEvent(event: Map<String, Any?>) {
        analytics.logEvent(event, getAnalyticsParams())
    }

    override fun sendEventSafe(event: Map<String, Any?>) {
        sendEvent(event)
    }

    override fun startScreen(intent: Intent) {
        startActivity(intent)
    }

    open fun dispatchNewIntent(intent: Intent?) {
        // Recurses depth first; a child that is not a BaseFragment is skipped along with
        // everything below it.
        for (child in childFragmentManager.fragments) {
            if (child is BaseFragment) {
                child.dispatchNewIntent(intent)
            }
        }
    }

    abstract fun getLayoutRes(): Int
    abstract fun getMenuItems() : List<Module>
    open fun trackScreen() = analytics.logScreen(getAnalyticsParams(), activity)

    override fun handleServerError(exception: ServerErrorException) {
        when (exception) {
            is UnauthenticatedErrorException -> startActivity(navigator.getHomeScreenIntent())
        }
    }

    override fun getAnalyticsParams(): Map<String, Any> {
        return super<AnalyticsScreen>.getAnalyticsParams()
    }

    protected open fun restoreState(savedInstanceState: Bundle) {}
    open fun onViewReady() {}
    open fun onHidden() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val modules = arrayListOf<Module>()
        modules.addAll(getMenuItems())
        // Modules are registered before restoreState, so state restoration can already resolve
        // them. restoreState is called only when there is saved state.
        loadKoinModules(modules)
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutRes(), container, false)
    }

}

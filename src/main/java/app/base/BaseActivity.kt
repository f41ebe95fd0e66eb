/*
 * Base for the app's activities: it picks and stores the UI language and applies it to the
 * activity's context and configuration. It also loads each screen's Koin modules before inflating
 * the layout, and routes server errors, analytics and fragment switching. The language is resolved
 * in attachBaseContext, which runs before onCreate, so the stored lang value is settled before any
 * layout is built. Subclasses supply the layout and the modules.
 */
package app.base

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import common.AnalyticsScreen
import common.LocaleHelper
import common.ServerErrorView
import common.StringIds
import etalon.sports.ru.api.error.AlreadyExistsErrorException
import etalon.sports.ru.api.error.PermissionErrorException
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import storage.MainPreferences
import push.Analytics
import widget.AppToast
import java.util.Locale

abstract class BaseActivity : AppCompatActivity(), AnalyticsScreen, ServerErrorView {

    private val navigator : Navigator by inject()
    protected val analytics : Analytics by inject()
    protected val preferences : MainPreferences by inject()
    /**
     * Both delegates read preferences while the activity is being constructed, so MainPreferences
     * must already be resolvable through Koin by then.
     */
    private var isLangInit by preferences.booleanPreference("lang_init", false)
    protected var lang : String by preferences.stringPreference("lang", "fr")

    open fun getLanguageCode() = lang

    abstract fun getMenuItems() : List<Module>

    private fun isArabicLocale(): Boolean {
        return Locale.getDefault().language.startsWith("ar")
    }

    private fun isGermanLocale(): Boolean {
        return Locale.getDefault().language.startsWith("de")
    }

    private fun isItalianLocale(): Boolean {
        return Locale.getDefault().language.startsWith("it")
    }

    private fun isFrenchLocale(): Boolean {
        return Locale.getDefault().language.startsWith("fr")
    }

    private fun isSpanishLocale(): Boolean {
        return Locale.getDefault().language.startsWith("es")
    }

    /**
     * Splits the literal on commas and checks for two or more codes; locale detection in
     * attachBaseContext runs only when this holds.
     */
    private fun hasMultipleLanguages(): Boolean {
        return "fr".split(",").size > 1
    }

    /**
     * The first matching device language wins, and any language not listed falls back to "en". A
     * device set to Spanish, for example, stores "es".
     */
    private fun chooseLanguageFromLocale() {
        when {
            isGermanLocale() -> lang = "de"
            isArabicLocale() -> lang = "ar"
            isSpanishLocale() -> lang = "es"
            isFrenchLocale() -> lang = "fr"
            isItalianLocale() -> lang = "it"
            else -> lang = "en"
        }
    }

    @Suppress("DEPRECATION")
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        overrideConfiguration.setLocale(Locale(lang))
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(context: Context?) {
        // isLangInit is set even when detection is skipped, so detection is tried on the first
        // attach only and later launches keep the stored lang.
        if (!isLangInit && hasMultipleLanguages()) chooseLanguageFromLocale()
        isLangInit = true
        val locale = Locale(lang)
        super.attachBaseContext(LocaleHelper.wrap(context, locale))
        // On API 25 and lower the locale is also applied to the default locale and the base resources
        if (Build.VERSION.SDK_INT <= 25) {
            @Suppress("DEPRECATION")
            Locale.setDefault(locale)
            val config = Configuration()
            @Suppress("DEPRECATION")
            config.setLocale(locale)

            @Suppress("DEPRECATION")
            baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val modules = arrayListOf<Module>()
        modules.addAll(getMenuItems())
        // This runs after super.onCreate and before the layout is set, so the screen's definitions
        // exist before any view is inflated.
        loadKoinModules(modules)
        setContentView(getLayoutRes())
    }

    override fun handleServerError(exception: ServerErrorException) {
        // Only these three subclasses get a reaction; any other ServerErrorException is ignored
        // here.
        when (exception) {
            is UnauthenticatedErrorException -> startActivity(navigator.getHomeScreenIntent())
            is AlreadyExistsErrorException -> AppToast.make(this, exception.error.message, 0).show()
            is PermissionErrorException -> AppToast.make(this, StringIds.permissionError, 0).show()
        }
    }

    open fun sendScreenView() {
        analytics.logScreen(getAnalyticsParams(), this)
    }

    override fun sendEvent(event: Map<String, Any?>) {
        analytics.logEvent(event, getAnalyticsParams())
    }

    override fun sendEventSafe(event: Map<String, Any?>) {
        sendEvent(event)
    }

    fun openFragment(containerId: Int, newFragment: BaseFragment, bundle: Bundle?) {
        // After recreation the fragment manager restores its fragments itself, so replacing again
        // would add a second copy. A non-null bundle therefore skips the transaction.
        if (!hasSavedState(bundle))
            replaceFragment(containerId, newFragment)
    }

    private fun replaceFragment(containerId: Int, newFragment: BaseFragment) {
        // Once shown, the screen reports itself (which deepens the ad session).
        supportFragmentManager.beginTransaction().replace(containerId, newFragment).runOnCommit(newFragment::trackScreen).commit()
    }

    private fun hasSavedState(savedInstanceState: Bundle?): Boolean {
        return savedInstanceState != null
    }

    protected abstract fun getLayoutRes(): Int

}

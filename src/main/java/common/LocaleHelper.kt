/*
 * Builds a context whose resources resolve against a chosen locale, and returns null for a null
 * context.
 */
package common

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    /** A context whose resources use the given locale. */
    fun wrap(context: Context?, locale: Locale): Context? {
        if (context == null) return null
        // A copy, so setLocale leaves the source context's configuration unchanged.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}

/*
 * Reads and writes ints in the app-private preferences file ad_preferences.
 */
package adpreferences

import android.content.Context
import android.content.SharedPreferences

/** Counters of the ad schedule. */
class AdPreferences(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE)

    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    /**
     * apply() writes to disk in the background, but a getInt right after it already sees the new
     * value.
     */
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
}

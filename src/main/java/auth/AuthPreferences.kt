/*
 * Wraps a private SharedPreferences file in property delegates, so each delegated String? property
 * reads and writes its key straight through to that file.
 */
package auth

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The signed-in user's stored data; a key with no value reads as null. */
class AuthPreferences(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("auth_preferences", Context.MODE_PRIVATE)

    fun nullableString(key: String): ReadWriteProperty<Any?, String?> = object : ReadWriteProperty<Any?, String?> {
        // Reads the file on each access; the delegate caches nothing.
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? = prefs.getString(key, null)
        // apply writes to disk in the background; a null value removes the key, so it reads back
        // as null.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) =
            prefs.edit().putString(key, value).apply()
    }

    /**
     * Returns the same delegate as nullableString.
     */
    fun stringPreference(key: String) = nullableString(key)
}

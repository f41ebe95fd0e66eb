/*
 * Reads and writes app settings in one private SharedPreferences file named "main_preferences".
 * Every typed helper goes through the private get and put. Those two choose the SharedPreferences
 * call from the runtime type of the default or the value. Writes use apply, so later reads see a
 * value at once while it reaches disk later.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The app's one SharedPreferences file, with read-write property delegates for its keys.
 */
class MainPreferences(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("main_preferences", Context.MODE_PRIVATE)

    /**
     * The delegate caches nothing: every property read goes to prefs, e.g. `var token by
     * string("k", "")`.
     */
    fun <T> preference(key: String, defaultValue: T): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = get(key, defaultValue)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = put(key, value)
    }

    /**
     * These aliases all return the same delegate. The runtime type of defaultValue decides how the
     * key is read and stored.
     */
    fun <T> preferenceProperty(key: String, defaultValue: T) = preference(key, defaultValue)
    fun booleanPreference(name: String, defaultValue: Boolean) = preference(name, defaultValue)
    fun boolean(key: String, defaultValue: Boolean) = preference(key, defaultValue)
    fun stringPreference(key: String, defaultValue: String) = preference(key, defaultValue)
    fun string(key: String, defaultValue: String) = preference(key, defaultValue)
    fun stringProperty(key: String, defaultValue: String) = preference(key, defaultValue)
    fun int(key: String, defaultValue: Int) = preference(key, defaultValue)
    fun longPreference(key: String, defaultValue: Long) = preference(key, defaultValue)

    /**
     * A missing key or a stored null falls back to defaultValue, so the result is never null.
     */
    fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue
    fun getBoolean(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)
    fun getInt(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)
    fun getLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)
    fun getStringSet(key: String, defaultValue: Set<String>): Set<String> = prefs.getStringSet(key, defaultValue) ?: defaultValue

    /**
     * These go through the same put, so they also write with apply.
     */
    fun putBoolean(key: String, value: Boolean) = put(key, value)
    fun putLong(key: String, value: Long) = put(key, value)
    fun putStringSet(key: String, value: Set<String>) = put(key, value)

    /**
     * Only Boolean, Int, Long and Set defaults get their own branch; anything else is read as a
     * String. SharedPreferences throws if a key is read with a different type than it was stored
     * with.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> get(key: String, defaultValue: T): T = when (defaultValue) {
        is Boolean -> prefs.getBoolean(key, defaultValue)
        is Int -> prefs.getInt(key, defaultValue)
        is Long -> prefs.getLong(key, defaultValue)
        is Set<*> -> prefs.getStringSet(key, defaultValue as Set<String>) ?: defaultValue
        else -> prefs.getString(key, defaultValue as String?) ?: defaultValue
    } as T

    @Suppress("UNCHECKED_CAST")
    private fun <T> put(key: String, value: T) {
        val editor = prefs.edit()
        // A null value falls to the else branch as putString(key, null), which removes the key.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            else -> editor.putString(key, value as String?)
        }
        // apply returns at once and gives no failure signal.
        editor.apply()
    }
}

/*
 * Backs Int properties with a private SharedPreferences file; every read goes to the file, and
 * every write is saved with apply.
 */
package settings

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The user's notification choices. */
class NotificationPreferences(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("notification_preferences", Context.MODE_PRIVATE)

    fun int(key: String, defaultValue: Int): ReadWriteProperty<Any?, Int> = object : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int = prefs.getInt(key, defaultValue)
        // apply updates memory at once and disk later, so a read right after the write already
        // sees the new value.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) = prefs.edit().putInt(key, value).apply()
    }
}

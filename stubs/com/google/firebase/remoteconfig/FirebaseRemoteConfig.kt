// Stand-in for Firebase Remote Config, which the registry doesn't serve. Its config server is a JSON
// file of key to value, named by the system property `config` (the start command's -Dconfig;
// stubs/remoteconfig.json is the sample): fetchAndActivate reads it and activates its values, which
// win over the defaults (setDefaultsAsync) as the real client's do. With no file named the server
// holds no values, so a fetch activates none.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.io.File

class FirebaseRemoteConfig private constructor() {
    private val defaults = LinkedHashMap<String, String>()
    private var active = mapOf<String, String>()

    val all: Map<String, FirebaseRemoteConfigValue> get() = (defaults + active).mapValues { FirebaseRemoteConfigValue(it.value) }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        defaults.forEach { (k, v) -> this.defaults[k] = v.toString() }
        return Tasks.forResult(null)
    }

    /** Answers true when the fetched values differ from the active ones; a file that can't be read fails the task. */
    fun fetchAndActivate(): Task<Boolean> = try {
        val json = System.getProperty("config")?.let { JSONObject(File(it).readText()) } ?: JSONObject()
        val fetched = json.keys().asSequence().associateWith { json.get(it).toString() }
        Tasks.forResult(fetched != active).also { active = fetched }
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    fun getValue(key: String) = FirebaseRemoteConfigValue(active[key] ?: defaults[key].orEmpty())

    fun getString(key: String) = getValue(key).asString()

    fun getBoolean(key: String) = getValue(key).asBoolean()

    fun getLong(key: String) = getValue(key).asLong()

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FirebaseRemoteConfigValue(private val value: String) {
    fun asString() = value

    fun asBoolean() = value.equals("true", ignoreCase = true) || value == "1"

    fun asLong() = value.toLongOrNull() ?: 0L

    fun asDouble() = value.toDoubleOrNull() ?: 0.0
}

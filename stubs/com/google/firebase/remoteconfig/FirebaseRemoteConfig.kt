// Stand-in for Firebase Remote Config, which the registry doesn't serve: no config service; it
// answers from its defaults (setDefaultsAsync, as the app or a test sets them).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val values = LinkedHashMap<String, FirebaseRemoteConfigValue>()

    val all: Map<String, FirebaseRemoteConfigValue> get() = values.toMap()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        defaults.forEach { (k, v) -> values[k] = FirebaseRemoteConfigValue(v.toString()) }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getValue(key: String) = values[key] ?: FirebaseRemoteConfigValue("")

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

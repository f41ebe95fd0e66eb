// Stand-in for the AppMetrica SDK: the real one runs only once activated with the app's API key and
// sends to its own servers, neither of which this machine has. It keeps what is reported in memory.
package com.yandex.metrica

import android.app.Application
import com.yandex.metrica.profile.UserProfile

object YandexMetrica {
    val events = mutableListOf<Pair<String, String>>()
    var userProfileId: String? = null
    val userProfile = mutableMapOf<String, String>()

    @JvmStatic
    fun enableActivityAutoTracking(app: Application) {}

    @JvmStatic
    fun reportEvent(name: String, json: String) {
        events += name to json
    }

    @JvmStatic
    fun setUserProfileID(id: String) {
        userProfileId = id
    }

    @JvmStatic
    fun reportUserProfile(profile: UserProfile) {
        userProfile.putAll(profile.attributes)
    }
}

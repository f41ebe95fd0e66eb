// Stand-in for the AppMetrica SDK's user profile (see com.yandex.metrica.YandexMetrica).
package com.yandex.metrica.profile

class UserProfile(val attributes: Map<String, String>) {

    class Builder {
        private val attributes = mutableMapOf<String, String>()

        fun apply(update: UserProfileUpdate) = apply { attributes[update.key] = update.value }

        fun build() = UserProfile(attributes.toMap())
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class UserProfileUpdate(val key: String, val value: String)

/**
 * Only customString here, unlike the AppMetrica SDK, whose Attribute also offers number, boolean
 * and counter attributes.
 */
object Attribute {
    @JvmStatic
    fun customString(key: String) = StringAttribute(key)
}

class StringAttribute(private val key: String) {
    fun withValue(value: String) = UserProfileUpdate(key, value)
}

/*
 * Exposes stored user settings as RxJava sources backed by MainPreferences delegated properties.
 * Each read or write is wrapped in Single.fromCallable, so the preference is touched only on
 * subscription and on the subscriber's scheduler, not when the method is called.
 */
package app.auth.facebook

import storage.MainPreferences
import io.reactivex.Completable
import io.reactivex.Single

class UserPreferences(mainPreferences: MainPreferences): PreferencesSource {
    
    private val sessionToken by mainPreferences.string(key = "session_token", defaultValue = "")
    private val team by mainPreferences.string(key = "team_endpoint", defaultValue = "psg")
    private val lang by mainPreferences.string(key = "lang", defaultValue = "fr")
    private val countSessions by mainPreferences.int(key = "count_sessions", defaultValue = 0)
    /**
     * This is the only var delegate, so it is the only setting this class can write.
     */
    private var isNeedToShowNewBlogsBadge
            by mainPreferences.boolean(key = "is_need_to_show_new_blogs_badge", defaultValue = true)

    override fun countSessions(): Single<Int> =
            toSingle { countSessions }

    /**
     * The write runs only when the Completable is subscribed; ignoreElement drops the Unit result.
     */
    override fun setShowNewBlogsBadge(show: Boolean): Completable =
            toSingle { isNeedToShowNewBlogsBadge = show }.ignoreElement()

    override fun sessionToken(): Single<String> =
            toSingle { sessionToken }

    override fun team(): Single<String> =
            toSingle { team }

    override fun isNeedToShowNewBlogsBadge(): Single<Boolean> =
            toSingle { isNeedToShowNewBlogsBadge }
    
    override fun lang(): Single<String> =
        toSingle { lang }
    
    /**
     * The block is re-run for each subscriber, so every subscription reads the current stored
     * value.
     */
    private fun <T> toSingle(block: () -> T): Single<T> =
            Single.fromCallable { block.invoke() }
    
}

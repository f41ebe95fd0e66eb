package app.auth.facebook

import io.reactivex.Completable
import io.reactivex.Single

/** The session and app settings that screens read. */
interface PreferencesSource {
    fun countSessions(): Single<Int>
    fun setShowNewBlogsBadge(show: Boolean): Completable
    fun sessionToken(): Single<String>
    fun team(): Single<String>
    fun isNeedToShowNewBlogsBadge(): Single<Boolean>
    fun lang(): Single<String>

    // The names that the feed store calls them by.
    fun getSessionToken() = sessionToken()
    fun getLanguage() = lang()
    fun getTeamEndpoint() = team()
}

package rateapp

import app.auth.facebook.RateAppMutation
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.rxMutate
import io.reactivex.Single
import storage.MainPreferences

/**
 * The feed's rate-app row: whether it is offered (until the user rates the app or declines), what
 * the user answered, and the feedback sent to the server.
 */
class RateAppInteractor(private val apolloClient: ApolloClient, preferences: MainPreferences) {

    private var shown by preferences.boolean("rate_app_shown", false)
    private var shownAt by preferences.longPreference("rate_app_last_shown_time", 0L)
    private var hasRated by preferences.boolean("rate_app_rated", false)
    private var declined by preferences.boolean("rate_app_declined", false)

    fun setRateAppShown(shown: Boolean) {
        this.shown = shown
    }

    fun setLastShownTime(time: Long) {
        shownAt = time
    }

    fun setRated(rated: Boolean) {
        hasRated = rated
    }

    fun setRateDeclined(declined: Boolean) {
        this.declined = declined
    }

    /** Puts the row at [position] of a list that reaches it, unless the user has rated or declined. */
    fun insertRateAppItem(position: Int, items: MutableList<Any>) {
        if (!hasRated && !declined && items.size >= position && items.none { it is RateAppItem }) {
            items.add(position, RateAppItem())
        }
    }

    /** True when the server took the feedback. */
    fun sendFeedback(text: String): Single<Boolean> =
        apolloClient.rxMutate(RateAppMutation(text)).map { it.data?.createSoup?.success == true }
}

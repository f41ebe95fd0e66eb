package app.resources

import etalon.sports.ru.R

/** Layouts that the adapters inflate. */
object FeedResources {
    @JvmField val feedLayout = R.layout.fragment_feed
}

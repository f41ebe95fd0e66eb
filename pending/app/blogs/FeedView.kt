/*
 * Declares the callbacks a feed presenter uses to drive its screen: progress, tabs, item inserts,
 * errors and clearing.
 */
package app.blogs

import app.feed.model.FeedItem
import app.mvp.BaseView

interface FeedView : BaseView {
    fun showProgress(show: Boolean)

    fun addItems(items: List<FeedItem>, position: Int)

    fun showTabs(tabs: List<FeedTab>, position: Int)

    fun showFeedError(isEmpty: Boolean, error: Throwable? = null)

    fun clearFeed()

    fun insertItems(items: List<FeedItem>, position: Int)
}

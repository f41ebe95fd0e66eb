package feed

import app.news.view.ContentItem
import common.PagingState

abstract class BaseFeedStore<T : ContentItem> : PagedFeedSource<T> {

    private var paging: PagingState? = null

    // Page number taken from the paging cursor, 1 while no cursor is known
    protected val currentPage: Int get() = paging?.getPageInfo()?.getCursor()?.toInt() ?: 1

    /**
     * Clears the cache and paging together, so getCurrentPage returns 1 afterwards.
     */
    protected fun reset() {
        (getCachedItems() as? MutableList<Any>)?.clear()
        paging = null
    }

    protected fun getPaginationState() = paging

    protected fun setPaginationState(paging: PagingState?) {
        this.paging = paging
    }

    companion object
}

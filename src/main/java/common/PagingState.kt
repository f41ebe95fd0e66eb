package common

/** Where a feed's next page starts ([endCursor]) and whether there is one ([isLoaded]). */
data class PageCursor(val endCursor: String?, val isLoaded: Boolean)

/** A paged feed's position: its cursor and whether a page is loading; [isActive] until the feed is left. */
class PagingState(val cursor: PageCursor?, var isLoading: Boolean = false, var isActive: Boolean = true) {
    fun getPageInfo(): PagingState = this
    fun getCursor(): String? = cursor?.endCursor

    companion object {
        fun of(pageInfo: paging.PageInfo) = PagingState(PageCursor(pageInfo.cursor.cursor, pageInfo.cursor.hasMore))
    }
}

typealias PagingInfo = PagingState

typealias UserReaction = enums.ReactionType

package paging

/** Where the next page starts and whether there is one. */
data class PageInfo(val cursor: Cursor) {
    constructor(endCursor: String, hasNextPage: Boolean) : this(Cursor(endCursor, hasNextPage))
}

data class Cursor(val cursor: String?, val hasMore: Boolean)

package app.blogs

/** Which news a feed tab lists when its source serves several. */
enum class FeedFilter { FUN_NEWS_TAB, MIXED_NEWS_AND_FUN_TAB }

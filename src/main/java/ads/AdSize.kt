package ads

/** The size of an ad block in an article. */
enum class AdSize { LARGE, SMALL }

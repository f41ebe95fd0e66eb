package app.mapping

/** What a tag page's id names. */
enum class TagSource { TAG, PLAYER, TOURNAMENT, TEAM }

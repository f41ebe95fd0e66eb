package admodel

import analytics.AnalyticsAction

/** A custom-format ad: its kind, its link, and what a click or a view of it does. */
class AdModel(val type: AdType, val link: String?, val onEvent: (AnalyticsAction) -> Unit)

enum class AdType { BET_AND_WATCH, CHAT, CLICKABLE_IMAGE, COMMENT }

package admodel

import analytics.AnalyticsAction

/** A custom-format ad: its kind, its link, its image, and what a click or a view of it does. */
class AdModel(
    val type: AdType,
    val link: String?,
    val text: String? = null,
    val textColor: String? = null,
    val backgroundColor: String? = null,
    val borderColor: String? = null,
    val imageUrl: String? = null,
    val onEvent: (AnalyticsAction) -> Unit
) {
    /** Views of the ad are reported like clicks, through onEvent. */
    val analyticsListener: (AnalyticsAction) -> Unit get() = onEvent
}

enum class AdType { BET_AND_WATCH, CHAT, CLICKABLE_IMAGE, COMMENT }

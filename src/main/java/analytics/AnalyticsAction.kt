package analytics

/** What the user did with an ad or a teaser that reports to analytics. */
enum class AnalyticsAction {
    CLICK,
    VIEW
}

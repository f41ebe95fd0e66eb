package app.match.summary

typealias MatchBigTeaserModel = MatchSummaryTeaserModel

/** A summary row that opens a section in full. */
data class MatchSummaryActionModel(val text: String, val action: MatchSummaryAction)

/** A section title. */
data class MatchSummaryLabelModel(val text: String)

/** The match description. */
data class MatchSummaryDescriptionModel(val description: String)

/** The "discuss the match" row. */
object MatchSummaryDiscussModel

/** An empty gap between sections. */
object SpacerItem

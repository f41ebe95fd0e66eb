/*
 * Gives short local names to types that live in other packages.
 */
package data

typealias PaginationState = common.PagingState

typealias UserReaction = enums.ReactionType

typealias ObjectModel = app.tag.model.FeedObject

typealias Poll = app.tag.model.PollVoteResult

typealias BlogPost = model.BlogPost

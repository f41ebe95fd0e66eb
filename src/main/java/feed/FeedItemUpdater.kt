/*
 * Finds a feed entry by id and updates its reaction, reaction count or poll counter in place,
 * returning its list position so the caller can refresh that row. Every lookup goes through
 * createModel, each update runs inside Single.fromCallable only on subscription, and the result is
 * -1 when no ContentItem has the id.
 */
package feed

import actions.TypeAction
import app.news.view.ContentItem
import common.UserReaction
import io.reactivex.Single
import events.PollCountEvent
import model.PollDescriptionItem

abstract class FeedItemUpdater<T : ContentItem> : FeedSource<T> {

    override fun getFeedTotals(feedList: List<Any>, typeAction: TypeAction, inputUserReaction: UserReaction, newsId: String): Single<Pair<Int, UserReaction>> =
        Single.fromCallable {
            createModel(feedList, newsId)?.let { item ->
                val userReaction: UserReaction = when (typeAction) {
                    // RATE sets the reaction to NONE, DELETE stores the input reaction as given,
                    // and REVERSE stores its reversed value.
                    TypeAction.RATE -> {
                        UserReaction.NONE
                    }
                    TypeAction.DELETE -> {
                        inputUserReaction
                    }
                    TypeAction.REVERSE -> {
                        inputUserReaction.reversed()
                    }
                }
                item.reaction = userReaction
                feedList.indexOf(item) to userReaction
            } ?: (-1 to UserReaction.NONE)
        }

    override fun countPaged(feedList: List<Any>,  inputUserReaction: UserReaction, newsId: String, count: Int): Single<Int> =
        Single.fromCallable {
            createModel(feedList, newsId)?.let { item ->
                item.reaction = inputUserReaction
                // count is added as given, so a negative value lowers the counter; for example,
                // reactCount 4 with count -1 gives 3.
                item.reactCount += count
                feedList.indexOf(item)
            } ?: -1
        }

    override fun createModel(feedList: List<Any>, objectId: String): ContentItem? =
        feedList
            .filterIsInstance<ContentItem>()
            .firstOrNull { it.id == objectId }

    override fun countVotes(feedList: List<Any>, event: PollCountEvent): Single<Int> =
        Single.fromCallable {
            createModel(feedList, event.newsId)?.let { item ->
                item.structuredDescription
                    .firstNotNullOfOrNull { it as? PollDescriptionItem }
                    ?.counter
                    ?.setCount(event.count)

                // The index is returned even when the item has no poll description and nothing was
                // changed.
                feedList.indexOf(item)
            } ?: -1
        }
}

/*
 * Drives the paged news feed from one shared mutable item list, rendered through the registered
 * delegates with a placeholder fallback: error, ParseModel content, not-started match, betting
 * carousel, ad and rate-app rows. Paging is pulled by binding: while hasMore is set, binding the
 * last row asks nextListener for the next page. The caller answers with setItems, which diffs the
 * new list against a snapshot. setErrorState and setProgressVisible splice a single error or
 * progress row into the list, while reactions and removals patch News items in place.
 */
package ui.feed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ads.AdsListAdapter
import ads2.Ads
import app.ads.delegate.AdTracker

import app.betting.ui.BettingDelegateAdapter
import blog.NotStartedMatchViewHolder
import blog.ParseModel

import app.comments.CommentListStyle

import diff.ListDiffCallback

import error.ErrorAdapterDelegate
import error.ErrorItem

import etalon.tribuna.com.enums.ObjectType

import model.News

import placeholder.PlaceholderAdapter

import standing.delegate.ItemDelegate
import progress.ProgressItem
import rateapp.RateAppDelegate

import reaction.UserReaction

import target.ReactionTarget

class NewsFeedAdapter(
    nextListener: (Int) -> Unit,
    onErrorNotifyListener: (String) -> Unit,
    onBrowseListener: (String) -> Unit,
    onBlogPostClickListener: (News) -> Unit,
    onCommentListener: (ObjectType, String, CommentListStyle) -> Unit,
    reactionListener: (ReactionTarget, ObjectType, String, UserReaction, Int) -> Unit,
    onPollListener: (String, String, String, String) -> Unit,
    onShareListener: (String, String, String) -> Unit,
    onComplaintBlogPost: (String) -> Unit,
    onRemoveBlogPost: (String) -> Unit,
    onEditBlogPost: (String) -> Unit,
    onBanUser: (String) -> Unit,
    isUserContent: (String) -> Boolean,
    isModerator: () -> Boolean,
    onOpenPopupMenuListener: (String) -> Unit,
    onClosePopupMenuListener: (String) -> Unit,
    onOpenBlogPostEditor: () -> Unit,
    fakeUserBanListener: (String) -> Unit,
    fakeUserReportListener: (String) -> Unit,
    // The rate-app row's listeners (FeedPresenter's rate-app members); a list without the row leaves them out.
    onRateAppShown: () -> Unit = {},
    onRateApp: () -> Unit = {},
    onDeclineRateApp: () -> Unit = {},
    onRateAppFeedback: (String) -> Unit = {},
    // The offers carousel's shows and switches, for analytics.
    onBettingEvent: (Map<String, Any?>) -> Unit = {}
) : AdsListAdapter() {

    private val nextPageListener = nextListener
    // Gates page requests; stays true until the caller signals the end through setHasMore(false).
    private var hasMore = true

    init {
        // Starts empty so the mutators below work before setItems; any item that no delegate
        // claims is shown by the PlaceholderAdapter fallback.
        this.items = ArrayList()
        // ParseModel gets EmptyStringListener in one callback slot, so that callback does nothing;
        // NotStartedMatchViewHolder's string callback is wrapped in RunActionListener, which drops
        // the string and runs onOpenBlogPostEditor.
        this.delegatesManager.addDelegate(ErrorAdapterDelegate(onErrorNotifyListener))
            .addDelegate(ItemDelegate())
            .addDelegate(
                ParseModel(
                    onBrowseListener,
                    onBlogPostClickListener,
                    onPollListener,
                    onCommentListener,
                    reactionListener,
                    onShareListener,
                    EmptyStringListener,
                    onComplaintBlogPost,
                    onRemoveBlogPost,
                    onEditBlogPost,
                    onBanUser,
                    isUserContent,
                    isModerator,
                    onOpenPopupMenuListener,
                    onClosePopupMenuListener,
                    fakeUserBanListener,
                    fakeUserReportListener
                )
            )
            .addDelegate(NotStartedMatchViewHolder(RunActionListener(onOpenBlogPostEditor)))
            // The bookmakers' offers carousel that the feed puts among its rows when bets are on; an offer opens its link.
            .addDelegate(BettingDelegateAdapter(onBrowseListener, onBettingEvent))
            // The ad rows that the feed puts among its news when ads are on (NativeAdLoader fills them).
            .addDelegate(AdTracker("feed", Ads.adUnitProvider))
            .addDelegate(RateAppDelegate(onRateAppShown, onRateApp, onDeclineRateApp, onRateAppFeedback))
            .setFallbackDelegate(PlaceholderAdapter<MutableList<Any>>())
    }

    // Searches News items only, so other rows with a matching id are ignored; returns null for
    // unknown ids.
    private fun findNewsById(id: String?) =
        items?.filterIsInstance<News>()?.find { it.id == id }

    private fun indexOfErrorItem() = items?.indexOfFirst { it is ErrorItem } ?: -1

    // Equality lookup, so the result is the position of the first equal element.
    private fun indexOfItem(position: Any) = items.orEmpty().indexOf(position)

    // Next page number, counting 20 adapter items per page
    private fun getPageCount() = itemCount / 20 + 1

    private fun hasErrorItem() = items?.any { it is ErrorItem } == true

    private fun hasProgressItem() = items?.any { it is ProgressItem } == true

    // The News argument is only a presence check: with no News in the list nothing is requested.
    // Otherwise the page is itemCount / 20 + 1, so 45 rows, ad or error rows included, ask for
    // page 3.
    private fun notifyNextPageIfLast(news: News?, listener: (Int) -> Unit) {
        news?.let { listener.invoke(getPageCount()) }
    }

    fun addReaction(inputUserReaction: UserReaction, newsId: String) {
        findNewsById(newsId)?.let { news ->
            val index = indexOfItem(news)
            // Unknown ids are ignored; the index is taken before the reaction changes the item.
            news.addReaction(inputUserReaction)
            notifyItemChanged(index)
        }
    }

    fun addReactionWithCount(inputUserReaction: UserReaction, newsId: String, reactionCount: Int) {
        findNewsById(newsId)?.let { news ->
            val index = indexOfItem(news)
            news.addReaction(inputUserReaction)
            // reactionCount is added as a delta: 10 plus -1 gives 9.
            news.reactionCount += reactionCount
            notifyItemChanged(index)
        }
    }

    fun removeNews(id: String) {
        // Unknown ids are ignored; otherwise the row is dropped and its removal is animated.
        findNewsById(id)?.let { news ->
            val index = indexOfItem(news)
            items?.removeAt(index)
            this.notifyItemRemoved(index)
        }
    }

    fun setItems(list: List<Any>) {
        // Snapshot of the current items for the diff
        val oldItems = this.items?.toMutableList() ?: emptyList()
        // The list object is reused and only its contents change, which is why the snapshot above
        // must be a copy.
        this.items?.clear()
        this.items?.addAll(list)

        // Move detection is off, so reordered items are dispatched as removals plus insertions;
        // the diff runs synchronously on the calling thread.
        with(DiffUtil.calculateDiff(ListDiffCallback(this.items.orEmpty(), oldItems), false)) {
            dispatchUpdatesTo(this@NewsFeedAdapter)
        }
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)

        // Request the next page once the last item is bound
        if (hasMore && position == itemCount - 1) {
            // Fires on every bind of the final position, rebinds included, so the listener can get
            // the same page number more than once and has to tolerate repeats or clear hasMore.
            notifyNextPageIfLast(items?.findLast { it is News } as? News, nextPageListener::invoke)
        }
    }

    // Keeps at most one error row; repeated calls with the same flag change nothing.
    fun setErrorState(error: Boolean, e: Throwable?) {
        val hasError = hasErrorItem()
        if (error && !hasError) {
            // The error item goes before the first News. With no News yet it goes at the top.
            val index = items.orEmpty().indexOfFirst { it is News }.coerceAtLeast(0)
            items?.add(index, ErrorItem(e))
            this.notifyItemInserted(index)
        } else if (!error && hasError) {
            // hasErrorItem was true, so this index points at a real row.
            val index = indexOfErrorItem()
            items?.removeAt(index)
            this.notifyItemRemoved(index)
        }
    }

    fun setProgressVisible(visible: Boolean) {
        // Copy taken before any change, so its lastIndex is the last position as it was before the
        // removal.
        val old = items.orEmpty().toMutableList()
        val loading = hasProgressItem()
        if (visible && !loading) {
            items?.add(ProgressItem())
            // The progress row is appended after every other row.
            this.notifyItemInserted(items?.lastIndex ?: 0)
        } else if (!visible && loading) {
            // The removed ProgressItem is reported at old.lastIndex, which matches only while the
            // progress row is still the final row: with 11 rows and progress at 10, position 10 is
            // reported removed.
            items?.apply { remove(last { it is ProgressItem }) }
            this.notifyItemRemoved(old.lastIndex)
        }
    }
}

package blog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ads.NativeAdLoader
import ads2.Ads
import app.ads.delegate.AdTracker
import app.betting.ui.BettingDelegateAdapter
import error.ErrorAdapterDelegate
import etalon.sports.ru.R
import etalon.sports.ru.extension.logError
import feed.FeedPresenter
import feed.FeedType
import feed.NewsFeedFragment.Companion.rateApp
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import model.BlogPostModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import rateapp.RateAppDelegate
import org.koin.core.qualifier.named
import push.ScreenEvent

/**
 * The blogs feed ("blogs"): the BLOGS feed store's posts as full rows; a post opens the blog post screen, a vote
 * goes through the feed store. Scrolling to the end loads the next page; pulling down reloads the feed. The store's other rows
 * (an error, the bookmakers' offers, ads, rate-app) show with the news feed's delegates. It stands for the first commit's
 * app.blogs.BlogsFeedFragment (pending/) and reports itself as that did.
 */
class BlogsFeedListFragment : BlogPostRowsFragment() {

    private val presenter: FeedPresenter<BlogPostModel> by inject(named(FeedType.BLOGS))
    private var loading = false
    // Fills the feed's ad rows while the view is resumed.
    private lateinit var adLoader: NativeAdLoader

    override fun openPost(post: BlogPostModel) = startScreen(router.getBlogPostIntent(post.id))

    override fun vote(postId: String, pollId: String, optionId: String) = load(presenter.votePoll(postId, pollId, optionId).map { rows })

    /** Beside the posts, the rows that the presenter puts among them (error, offers, ad, rate-app), as the news feed shows them. */
    override fun delegates() = super.delegates() + listOf(
        ErrorAdapterDelegate { load(presenter.getFeedList(null, null)) },
        BettingDelegateAdapter({ startScreen(router.createIntent(it)) }, ::sendEvent),
        AdTracker("feed", Ads.adUnitProvider),
        RateAppDelegate({ disposables.add(presenter.markRateAppShown().subscribe({}) { it.logError() }) },
            { load(rateApp(presenter, router)) },
            { load(presenter.countUnreadFeedbackSent().map { rows }) }, { load(presenter.countUnread(it).map { rows }) }))

    private fun load(page: Single<List<Any>>) {
        loading = true
        disposables.add(page.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading = false; view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false }
            .subscribe({ show(it); adLoader.setAdUnit(Ads.getFeedBannerAdUnit()) }) { it.logError() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { load(presenter.getFeedList(null, null)) }
        adLoader = NativeAdLoader(view.findViewById(R.id.recyclerView), "feed", get(), get())
        view.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                if (!loading && presenter.isLoaded() && !list.canScrollVertically(1)) load(presenter.getNextPage())
            }
        })
        load(presenter.getFeedList(null, null))
    }

    override fun getAnalyticsParams(): Map<String, Any> = ScreenEvent.FEED_ALL.toParams("blogs")

    override fun onResume() {
        super.onResume()
        adLoader.start()
    }

    override fun onPause() {
        adLoader.stop()
        super.onPause()
    }
}

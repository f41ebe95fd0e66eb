/*
 * Shows one tab of the news feed. The tab, read from the arguments that newInstance sets, picks
 * the presenter and a filter. Every load, whether first show, pull to refresh, error retry or next
 * page, goes through show, which sets the rows, the banner ad unit and whether more pages remain,
 * then ends the loading state. Reactions, votes and rate-app answers change a row in place and
 * redraw only that row by the index the presenter returns. All subscriptions share one
 * CompositeDisposable.
 */
package feed

import action.ReactionAction
import android.os.Bundle
import android.widget.Toast
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ads.NativeAdLoader
import ads2.Ads
import app.base.BaseFragment
import app.base.Navigator
import app.blogs.FeedFilter
import app.text.shareNewsFromFragment
import etalon.sports.ru.R
import etalon.sports.ru.extension.logError
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import model.NewsModel
import news.FeedTab
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import ui.feed.NewsFeedAdapter

/** One tab of the news feed: its FeedPresenter's rows in a NewsFeedAdapter, paged and refreshed. */
class NewsFeedFragment : BaseFragment() {

    /**
     * Read lazily from the arguments. A fragment made without newInstance has no tab and throws
     * here.
     */
    private val tab by lazy { FeedTab.valueOf(requireArguments().getString(TAB)!!) }
    /**
     * Only the mixed and fun tabs filter the presenter's loads; every other tab passes null.
     */
    private val filter by lazy {
        when (tab) {
            FeedTab.MIXED -> FeedFilter.MIXED_NEWS_AND_FUN_TAB
            FeedTab.FUN -> FeedFilter.FUN_NEWS_TAB
            else -> null
        }
    }
    /**
     * The tab goes to the presenter's definition as a parameter.
     */
    private val presenter: FeedPresenter<NewsModel> by inject { parametersOf(tab) }
    private val router: Navigator by inject()
    private val disposables = CompositeDisposable()
    /**
     * Set in onViewCreated, and show and redraw dereference it, so no load may start earlier.
     */
    private lateinit var adapter: NewsFeedAdapter
    // Fills the feed's ad rows with native or banner ads while the tab is resumed.
    private lateinit var adLoader: NativeAdLoader

    override fun getLayoutRes() = R.layout.recycler_refresh

    override fun getMenuItems(): List<Module> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The next page and the error retry both go through show; the retry reloads the whole list
        // with getFeedList rather than the next page. The blog-post moderation and menu callbacks
        // do nothing here, and isUserContent and isModerator always answer false.
        adapter = NewsFeedAdapter(
            nextListener = { show(presenter.getNextPage(null, filter)) },
            onErrorNotifyListener = { show(presenter.getFeedList(null, filter)) },
            onBrowseListener = { startScreen(router.createIntent(it)) },
            onBlogPostClickListener = { startScreen(router.getNewsScreenIntent(it.id, false)) },
            onCommentListener = { type, id, _ -> startScreen(router.getCommentScreenIntent(type, id, null)) },
            // A reaction changes the row's news in place; a failed one is taken back and its error shown.
            reactionListener = { target, type, id, reaction, value ->
                disposables.add(presenter.reaction(ReactionAction.of(reaction, target), type, id, target, value).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (index, error) -> adapter.notifyItemChanged(index); error?.let { Toast.makeText(context, it.message.orEmpty(), Toast.LENGTH_SHORT).show() } }) { it.logError() })
            },
            onPollListener = { id, pollId, _, optionId -> redraw(presenter.votePoll(id, pollId, optionId)) },
            onShareListener = { title, link, params -> shareNewsFromFragment(title, link, params) },
            onComplaintBlogPost = {},
            onRemoveBlogPost = {},
            onEditBlogPost = {},
            onBanUser = {},
            isUserContent = { false },
            isModerator = { false },
            onOpenPopupMenuListener = {},
            onClosePopupMenuListener = {},
            onOpenBlogPostEditor = {},
            fakeUserBanListener = {},
            fakeUserReportListener = {},
            onRateAppShown = { disposables.add(presenter.markRateAppShown().subscribe({}) { it.logError() }) },
            onRateApp = { disposables.add(rateApp(presenter, router).subscribe(adapter::setItems) { it.logError() }) },
            onDeclineRateApp = { redraw(presenter.countUnreadFeedbackSent()) },
            onRateAppFeedback = { redraw(presenter.countUnread(it)) },
            onBettingEvent = ::sendEvent,
        )
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@NewsFeedFragment.adapter
            // Built here, before the first load, because show sets its ad unit on each successful
            // load and onResume starts it.
            adLoader = NativeAdLoader(this, "feed", get(), get())
        }
        view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { show(presenter.getFeedList(null, filter)) }
        show(presenter.getFeedList(null, filter))
    }

    // The rate-app row's answers and a vote change their item in place, which setItems' diff can't see: the row is redrawn by its index.
    private fun redraw(index: Single<Int>) {
        disposables.add(index.observeOn(AndroidSchedulers.mainThread()).subscribe(adapter::notifyItemChanged) { it.logError() })
    }

    /**
     * Both outcomes call loaded, so the spinner and the progress bar stop whether the load
     * succeeds or fails.
     */
    private fun show(rows: Single<List<Any>>) {
        disposables.add(rows.observeOn(AndroidSchedulers.mainThread()).subscribe({ items ->
            adapter.setItems(items)
            adLoader.setAdUnit(Ads.getFeedBannerAdUnit())
            adapter.setHasMore(presenter.isLoaded())
            loaded()
        }, { error ->
            error.logError()
            loaded()
        }))
    }

    // A load's end stops the pull's spinner and hides the progress bar (as NewsTagFragment does).
    private fun loaded() {
        // view is null once the view is destroyed, and the safe calls then do nothing.
        view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
        view?.findViewById<View>(R.id.progress)?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        adLoader.start()
    }

    override fun onPause() {
        adLoader.stop()
        super.onPause()
    }

    override fun onDestroyView() {
        // Clearing disposes every pending load and action, so no result reaches the destroyed view
        // or its adapter. clear, unlike dispose, keeps the container usable when the view is
        // recreated.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val TAB = "tab"

        /** The rate-app row's rate (news and blogs feeds): the row goes and the app's store page opens; the feed's rows come back. */
        fun BaseFragment.rateApp(presenter: FeedPresenter<*>, router: Navigator): Single<List<Any>> =
            presenter.rateApp().observeOn(AndroidSchedulers.mainThread()).map { (items, app) -> startScreen(router.createIntent("market://details?id=$app")); items }

        /**
         * Stores the tab by its enum name, which the tab property turns back into a FeedTab with
         * valueOf.
         */
        fun newInstance(tab: FeedTab) = NewsFeedFragment().apply { arguments = bundleOf(TAB to tab.name) }
    }
}

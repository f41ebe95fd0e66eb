package blog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import etalon.sports.ru.R
import etalon.sports.ru.extension.logError
import feed.FeedPresenter
import feed.FeedType
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import model.BlogPostModel
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

/**
 * The blogs feed ("blogs"): the BLOGS feed store's posts as full rows; a post opens the blog post screen, a vote
 * goes through the feed store. Scrolling to the end loads the next page; pulling down reloads the feed.
 */
class BlogsFeedListFragment : BlogPostRowsFragment() {

    private val presenter: FeedPresenter<BlogPostModel> by inject(named(FeedType.BLOGS))
    private var loading = false

    override fun openPost(post: BlogPostModel) = startScreen(router.getBlogPostIntent(post.id))

    override fun vote(postId: String, pollId: String, optionId: String) = load(presenter.votePoll(postId, pollId, optionId).map { rows })

    private fun load(page: Single<List<Any>>) {
        loading = true
        disposables.add(page.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading = false; view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false }
            .subscribe(::show) { it.logError() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { load(presenter.getFeedList(null, null)) }
        view.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                if (!loading && presenter.isLoaded() && !list.canScrollVertically(1)) load(presenter.getNextPage())
            }
        })
        load(presenter.getFeedList(null, null))
    }
}

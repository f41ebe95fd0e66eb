package blog

import android.os.Bundle
import android.view.View
import app.base.Navigator
import etalon.sports.ru.extension.logError
import feed.FeedPresenter
import feed.FeedType
import io.reactivex.android.schedulers.AndroidSchedulers
import model.BlogPostModel
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

/** The blogs feed ("blogs"): the BLOGS feed store's posts as full rows; a post opens the blog post screen. */
class BlogsFeedListFragment : BlogPostRowsFragment() {

    private val presenter: FeedPresenter<BlogPostModel> by inject(named(FeedType.BLOGS))
    private val router: Navigator by inject()

    override fun openPost(post: BlogPostModel) = startScreen(router.getBlogPostIntent(post.id))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables.add(presenter.getFeedList(null, null).observeOn(AndroidSchedulers.mainThread()).subscribe(::show) { it.logError() })
    }
}

package blog

import android.os.Bundle
import android.view.View
import app.base.Navigator
import etalon.sports.ru.extension.logError
import feed.FeedPresenter
import feed.FeedType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import model.BlogPostModel
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

/** The blogs feed ("blogs"): the BLOGS feed store's posts; a post opens the blog post screen. */
class BlogsFeedListFragment : BlogRowsFragment() {

    private val presenter: FeedPresenter<BlogPostModel> by inject(named(FeedType.BLOGS))
    private val router: Navigator by inject()
    private val disposables = CompositeDisposable()
    override fun delegates() = listOf(BlogTitleDelegate { startScreen(router.getBlogPostIntent(it.id)) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables.add(presenter.getFeedList(null, null).observeOn(AndroidSchedulers.mainThread()).subscribe(::show) { it.logError() })
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}

package blog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.Navigator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.R
import etalon.sports.ru.extension.logError
import feed.FeedPresenter
import feed.FeedType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import model.BlogPostModel
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import placeholder.PlaceholderAdapter

/** The blogs feed ("blogs"): the BLOGS feed store's posts; a post opens the blog post screen. */
class BlogsFeedListFragment : BaseFragment() {

    private val presenter: FeedPresenter<BlogPostModel> by inject(named(FeedType.BLOGS))
    private val router: Navigator by inject()
    private val disposables = CompositeDisposable()
    private val adapter = object : ListDelegationAdapter<List<Any>>() {
        init {
            delegatesManager
                .addDelegate(BlogTitleDelegate { startScreen(router.getBlogPostIntent(it.id)) })
                .setFallbackDelegate(PlaceholderAdapter())
        }
    }

    override fun getLayoutRes() = R.layout.recycler_refresh

    override fun getMenuItems(): List<Module> = listOf(blogModule)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BlogsFeedListFragment.adapter
        }
        disposables.add(presenter.getFeedList(null, null).observeOn(AndroidSchedulers.mainThread()).subscribe({
            adapter.items = it
            adapter.notifyDataSetChanged()
        }, { it.logError() }))
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}

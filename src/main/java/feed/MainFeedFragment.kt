/*
 * Shows the main screen: a horizontal strip of the day's matches above a pager of news-feed tabs.
 * onViewCreated builds one NewsFeedFragment per FeedTab value, ties the tab strip to the pager,
 * and subscribes to the daily matches through execute. The matches reach showMatches on the main
 * thread, and onDestroy calls release.
 */
package feed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.base.BaseFragment
import app.base.Navigator
import app.di10.MatchModule
import app.match.presenter.MatchRepository
import app.matches.matchRowsAdapter
import app.startup.MatchListView
import com.google.android.material.tabs.TabLayout
import etalon.sports.ru.R
import etalon.sports.ru.extension.logError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import news.FeedTab
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import ui.feed.TabPagerAdapter

/**
 * The main screen: the team's matches of the day (MatchRepository.getDailyMatches; a match opens its screen) over
 * the news feed's tabs (main, mixed, fun, world football, by date).
 */
class MainFeedFragment : BaseFragment(), MatchListView {

    override val disposables = CompositeDisposable()
    private val matchRepository: MatchRepository by inject()
    private val navigator: Navigator by inject()
    /**
     * Lazy so it can reach the injected navigator; a tapped match opens the match screen by its
     * id.
     */
    private val matchAdapter by lazy { matchRowsAdapter(navigator) { startScreen(navigator.getMatchScreenIntent(it.id)) } }

    override fun getLayoutRes() = R.layout.tabs_screen

    override fun getMenuItems(): List<Module> = listOf(MatchModule.module)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Titles pair with FeedTab values by position, so this list needs an entry for each tab in
        // the enum's order. More tabs than titles would throw an index error.
        val titles = listOf(R.string.feed_tab_main, R.string.feed_tab_mixed, R.string.feed_tab_fun, R.string.feed_tab_world_football, R.string.feed_tab_by_date)
        val pager = view.findViewById<ViewPager>(R.id.pagerId)
        pager.adapter = TabPagerAdapter(childFragmentManager).apply {
            setPages(FeedTab.values().mapIndexed { i, tab -> getString(titles[i]) to NewsFeedFragment.newInstance(tab) })
        }
        view.findViewById<TabLayout>(R.id.tabLayoutOrGroupId).setupWithViewPager(pager)
        view.findViewById<RecyclerView>(R.id.matchTeaser).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = matchAdapter
        }
        // A failed load is only logged, and the strip keeps what it showed.
        execute { matchRepository.getDailyMatches().observeOn(AndroidSchedulers.mainThread()).subscribe(::showMatches) { it.logError() } }
    }

    override fun showMatches(matches: List<Any>) {
        // The whole list is replaced and redrawn, with no diff.
        matchAdapter.items = matches
        matchAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }
}

package feed

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import etalon.sports.ru.R
import news.FeedTab
import org.koin.core.module.Module
import ui.feed.TabPagerAdapter

/** The main screen: the news feed's tabs (main, mixed, fun, world football, by date). */
class MainFeedFragment : BaseFragment() {

    override fun getLayoutRes() = R.layout.tabs_screen

    override fun getMenuItems(): List<Module> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titles = listOf(R.string.feed_tab_main, R.string.feed_tab_mixed, R.string.feed_tab_fun, R.string.feed_tab_world_football, R.string.feed_tab_by_date)
        val pager = view.findViewById<ViewPager>(R.id.pagerId)
        pager.adapter = TabPagerAdapter(childFragmentManager).apply {
            setPages(FeedTab.values().mapIndexed { i, tab -> getString(titles[i]) to NewsFeedFragment.newInstance(tab) })
        }
        view.findViewById<TabLayout>(R.id.tabLayoutOrGroupId).setupWithViewPager(pager)
    }
}

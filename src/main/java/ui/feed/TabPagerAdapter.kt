/*
 * Backs a tab pager with two parallel lists of titles and ready-made fragments, filled by
 * setPages. Only the current page's fragment is resumed, and the others stop at STARTED.
 */
package ui.feed

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import app.base.BaseFragment

class TabPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(
    manager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    private val fragmentList = ArrayList<BaseFragment>()
    private val pageTitles = ArrayList<String>()

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return pageTitles[position]
    }

    override fun getItem(position: Int): BaseFragment {
        return fragmentList[position]
    }

    /**
     * Appends to the pages already held instead of replacing them, keeping titles and fragments
     * index-aligned for getPageTitle and getItem.
     */
    fun setPages(pageList: List<Pair<String, BaseFragment>>) {
        pageList.forEach { p ->
            pageTitles.add(p.first)
            fragmentList.add(p.second)
        }
        notifyDataSetChanged()
    }
}

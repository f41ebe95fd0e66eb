/*
 * Feeds a pager from two parallel lists, one of fragments and one of titles. addPages appends to
 * both in step, so position i names the same page in each, and then notifies the pager.
 */
package ui.pager

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.base.BaseFragment

// Behavior 1: only the current fragment is resumed
class PageAdapter(manager: FragmentManager) :
    FragmentPagerAdapter(manager, 1) {

    /**
     * Must stay the same length as titles, since getPageTitle and getItem index both lists by the
     * same position.
     */
    private val fragmentList = ArrayList<BaseFragment>()
    private val titles = ArrayList<String>()

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): BaseFragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    fun addPages(pageList: List<Pair<String, BaseFragment>>) {
        for ((title, fr) in pageList) {
            titles.add(title)
            fragmentList.add(fr)
        }
        notifyDataSetChanged()
    }
}

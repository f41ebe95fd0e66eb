/*
 * Shows a team's standings as a swipeable pager inside one list row, with a page indicator and a
 * see-full-standing button. bind stores the model, builds a StandingPagerAdapter over its
 * standings and swaps in a fresh page listener. Both that listener and the button look up the
 * current standing by the pager's realItem and pass it to the constructor callbacks. item and
 * pageChangeListener carry state across binds of a reused holder.
 */
package team.statistics

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.team.databinding.ItemTeamStandingBinding
import etalon.sports.ru.team.databinding.ItemTeamStandingListBinding
import app.domain.CurrentSeason
import standings.StandingPagerAdapter

class StandingViewHolder(
    view: View,
    private val onPageSelectedListener: (CurrentSeason) -> Unit,
    private val onClickSeeFullStandingListener: (CurrentSeason) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemTeamStandingListBinding::bind)

    /**
     * Set by bind and read by the button click, so a click before the first bind would hit an
     * uninitialised lateinit.
     */
    private lateinit var item: TeamStandingModel

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        with(viewBinding) {
            seeFullStandingButton.setOnClickListener(::onSeeFullStandingClick)
        }
    }

    private fun onSeeFullStandingClick(view: View) {
        onClickSeeFullStandingListener(item.standings[viewBinding.standingPager.realItem])
    }

    fun bind(model: TeamStandingModel) {
        item = model
        with(viewBinding) {
            pageIndicator.setCount(model.standings.size)
            val adapter = StandingPagerAdapter(root.context, model.standings)
            standingPager.adapter = adapter
            // Holders are reused, so the previous bind's listener is removed first; otherwise old
            // listeners would keep firing against their own, older adapters.
            pageChangeListener?.let { standingPager.removeOnPageChangeListener(it) }
            val listener = PageChangeListener(this, adapter)
            pageChangeListener = listener
            standingPager.addOnPageChangeListener(listener)
        }
    }

    private inner class PageChangeListener(
        private val binding: ItemTeamStandingListBinding,
        private val adapter: StandingPagerAdapter
    ) : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) = Unit

        /**
         * The position argument is not used: the looked-up item, the indicator selection and the
         * shadows all follow realItem instead.
         */
        override fun onPageSelected(position: Int) {
            with(binding) {
                val item = adapter.items[standingPager.realItem]
                pageIndicator.setSelection(standingPager.realItem)
                onPageSelectedListener(item)
                // Only the pages the pager currently holds as child views are visited; each is
                // rebound to read its tag and set its shadow.
                for (i in 0 until standingPager.childCount) {
                    val itemPagerBinding = ItemTeamStandingBinding.bind(standingPager.getChildAt(i))
                    // The shadow stays hidden only when the page's tag matches the selected tournament
                    itemPagerBinding.shadow.visibility =
                        if (itemPagerBinding.root.tag != item.season?.id?.hashCode() ?: 0) View.VISIBLE else View.GONE
                }
            }

        }

        override fun onPageScrollStateChanged(state: Int) = Unit
    }
}

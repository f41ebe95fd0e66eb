/*
 * Shows a team's leading players as a swipeable pager in one list row. bind picks, for top scorer,
 * top assist and tough guy in that order, the first player holding that achievement. The found
 * pairs feed a TopPlayerPagerAdapter, so the page count and indicator count both equal the number
 * found, from zero to three. A new page listener per bind reports the selected page's player and
 * moves the indicator.
 */
package team.statistics

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.constants.Category as TopPlayerCategory
import etalon.sports.ru.team.databinding.ItemTeamTopPlayerListBinding
import app.domain.PlayerProfile as TopPlayer
import players.TopPlayerPagerAdapter

class TopPlayerViewHolder(
    view: View,
    private val onPageSelectedListener: (TopPlayer) -> Unit,
    private val onPlayerClickListener: (String) -> Unit,
    onSeeAllPlayersClickListener: () -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemTeamTopPlayerListBinding::bind)

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        viewBinding.seeAllPlayersButton.setOnClickListener { onSeeAllPlayersClickListener() }
    }

    fun bind(model: TeamTopPlayerModel) {
        with(viewBinding) {
            // A category with no matching player is skipped, so with no assist leader the tough
            // guy sits at index 1; the same player may fill several categories.
            val filters = mutableListOf<Pair<TopPlayerCategory, TopPlayer>>()

            val topScorerCategory = TopPlayerCategory.TOP_SCORER
            findPlayerOfType(model, topScorerCategory)?.also {
                filters += topScorerCategory to it
            }

            val topAssistCategory = TopPlayerCategory.TOP_ASSIST
            findPlayerOfType(model, topAssistCategory)?.also {
                filters += topAssistCategory to it
            }

            val toughGuyCategory = TopPlayerCategory.TOUGH_GUY
            findPlayerOfType(model, toughGuyCategory)?.also {
                filters += toughGuyCategory to it
            }

            pageIndicator.setCount(filters.size)

            topPlayerPager.adapter = TopPlayerPagerAdapter(root.context, filters, onPlayerClickListener)

            // Dropping the previous listener stops a reused holder from reporting players out of
            // an earlier bind's filters.
            pageChangeListener?.let { topPlayerPager.removeOnPageChangeListener(it) }
            pageChangeListener = object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) = Unit

                override fun onPageSelected(position: Int) {
                    onPageSelectedListener(filters[position].second)
                    pageIndicator.setSelection(position)
                }

                override fun onPageScrollStateChanged(state: Int) = Unit
            }.also { topPlayerPager.addOnPageChangeListener(it) }
        }
    }

    /**
     * Returns null when no player has an achievement of that category.
     */
    private fun findPlayerOfType(model: TeamTopPlayerModel, category: TopPlayerCategory) =
            model.players.firstOrNull { player -> player.achievements.any { it.type == category } }
}

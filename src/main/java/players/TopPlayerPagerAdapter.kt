package players

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.constants.Category
import app.domain.PlayerProfile
import app.domain.ToughGuy
import app.domain.TopScorer
import app.view.ScoreView
import etalon.sports.ru.R

/** One page per category: its title, the player who leads it, his figure in it and his matches played; a click hands on the player's id. */
class TopPlayerPagerAdapter(
    private val context: Context,
    private val filters: List<Pair<Category, PlayerProfile>>,
    private val onClick: (String) -> Unit
) : PagerAdapter() {

    override fun getCount() = filters.size

    override fun isViewFromObject(view: View, page: Any) = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val (category, player) = filters[position]
        val page = TextView(context).apply {
            val figure = when (val value = player.achievements.firstOrNull { it.type == category }?.value) {
                is TopScorer -> context.getString(R.string.team_top_goals, value.player ?: 0)
                is ScoreView -> context.getString(R.string.team_top_assists, value.value ?: 0)
                is ToughGuy -> context.getString(R.string.team_top_cards, value.name ?: 0, value.score ?: 0)
                else -> ""
            }
            text = context.getString(R.string.team_top_player, context.getString(TITLES.getValue(category)),
                player.career?.match?.title.orEmpty(), figure, player.statistics?.value ?: 0)
            setOnClickListener { onClick(player.career?.match?.id.orEmpty()) }
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)

    private companion object {
        val TITLES = mapOf(Category.TOP_SCORER to R.string.team_top_scorer, Category.TOP_ASSIST to R.string.team_top_assist,
            Category.TOUGH_GUY to R.string.team_tough_guy)
    }
}

/*
 * Builds one TextView page per (category, profile) pair in instantiateItem and removes it in
 * destroyItem. The page view is itself the key the pager tracks, so isViewFromObject compares by
 * identity. Each page's text joins the category title from TITLES with the leader's name and
 * whichever figures the data holds.
 */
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

/** One page per category: its title, the player who leads it, his figure in it and his matches played (those the data holds); a click hands on the player's id. */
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
            // A figure that the data doesn't hold is left out.
            val figures = when (val value = player.achievements.firstOrNull { it.type == category }?.value) {
                is TopScorer -> listOf(value.player?.let { context.getString(R.string.team_top_goals, it) })
                is ScoreView -> listOf(value.value?.let { context.getString(R.string.team_top_assists, it) })
                is ToughGuy -> listOf(value.name?.let { context.getString(R.string.team_top_red, it) },
                    value.score?.let { context.getString(R.string.team_top_yellow, it) })
                else -> emptyList()
            } + player.statistics?.value?.let { context.getString(R.string.team_top_matches, it) }
            // A missing career or match gives an empty name, so the text can start with the colon.
            val name = player.career?.match?.title.orEmpty()
            // Traced example: name "Ivanov" with figures ["A", null, "B"] gives "Ivanov: A, B",
            // and with no figures just "Ivanov". TITLES.getValue throws for a category it lacks,
            // so only its three categories can be paged.
            text = context.getString(R.string.team_top_player, context.getString(TITLES.getValue(category)),
                figures.filterNotNull().joinToString(", ").let { if (it.isEmpty()) name else "$name: $it" })
            // Hands on an empty id when the profile has no career match.
            setOnClickListener { onClick(player.career?.match?.id.orEmpty()) }
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)

    private companion object {
        // Maps each pageable category to its title string resource.
        val TITLES = mapOf(Category.TOP_SCORER to R.string.team_top_scorer, Category.TOP_ASSIST to R.string.team_top_assist,
            Category.TOUGH_GUY to R.string.team_tough_guy)
    }
}

package players

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.constants.Category
import app.domain.PlayerProfile

/** One page per category: the player who leads it; a click hands on the player's id. */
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
            text = "${category.name}: ${player.career?.match?.title.orEmpty()}"
            setOnClickListener { onClick(player.career?.match?.id.orEmpty()) }
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
}

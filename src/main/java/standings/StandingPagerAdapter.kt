package standings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.domain.CurrentSeason
import etalon.sports.ru.team.databinding.ItemTeamStandingBinding

/** One page per tournament: its season's name and the team's standing lines. */
class StandingPagerAdapter(context: Context, val items: List<CurrentSeason>) : PagerAdapter() {

    private val inflater = LayoutInflater.from(context)

    override fun getCount() = items.size

    override fun isViewFromObject(view: View, page: Any) = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val season = items[position].season
        val binding = ItemTeamStandingBinding.inflate(inflater, container)
        // The holder hides the shadow of the page whose tag matches the selected season.
        binding.root.tag = season?.id?.hashCode() ?: 0
        binding.title.text = listOfNotNull(season?.name)
            .plus(season?.standing?.value.orEmpty().map { "${it.score} ${it.name}" })
            .joinToString("\n")
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
}

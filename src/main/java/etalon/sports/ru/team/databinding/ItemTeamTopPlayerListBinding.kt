/*
 * Binds the top-players row's inflated layout to typed fields. bind casts the view to its
 * ConstraintLayout root and finds the player pager, the page indicator and the see-all button by
 * id, so callers reuse the found views.
 */
package etalon.sports.ru.team.databinding

import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import team.statistics.PageIndicator
import team.statistics.R
import team.statistics.TeamPager

/** Binding of item_team_top_player_list: the top players pager row. */
class ItemTeamTopPlayerListBinding private constructor(
    private val rootView: ConstraintLayout,
    val topPlayerPager: TeamPager,
    val pageIndicator: PageIndicator,
    val seeAllPlayersButton: Button
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Fails fast instead of yielding a null field: a root of another type throws on the cast,
         * and a missing id throws from requireViewById.
         */
        @JvmStatic
        fun bind(view: View) = ItemTeamTopPlayerListBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.topPlayerPager),
            ViewCompat.requireViewById(view, R.id.pageIndicator),
            ViewCompat.requireViewById(view, R.id.seeAllPlayersButton)
        )
    }
}

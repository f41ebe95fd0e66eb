/*
 * Binds the standings row's inflated layout to typed fields. bind casts the given view to its
 * ConstraintLayout root and finds the pager, the page indicator and the full-standings button by
 * id, so callers reuse the found views without looking them up again.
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

/** Binding of item_team_standing: the standings pager row. */
class ItemTeamStandingListBinding private constructor(
    private val rootView: ConstraintLayout,
    val standingPager: TeamPager,
    val pageIndicator: PageIndicator,
    val seeFullStandingButton: Button
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Fails fast instead of yielding a null field: a root of another type throws on the cast,
         * and a missing id throws from requireViewById.
         */
        @JvmStatic
        fun bind(view: View) = ItemTeamStandingListBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.standingPager),
            ViewCompat.requireViewById(view, R.id.pageIndicator),
            ViewCompat.requireViewById(view, R.id.seeFullStandingButton)
        )
    }
}

/*
 * Exposes the matchesContainer LinearLayout of this item, found once from its ConstraintLayout
 * root in bind.
 */
package etalon.sports.ru.team.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import team.statistics.R

/** Binding of item_team_last_match_list. */
class ItemTeamLastMatchListBinding private constructor(
    private val rootView: ConstraintLayout,
    val matchesContainer: LinearLayout
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Throws if the root is not a ConstraintLayout or the container id is absent.
         */
        @JvmStatic
        fun bind(view: View) =
            ItemTeamLastMatchListBinding(view as ConstraintLayout, ViewCompat.requireViewById(view, R.id.matchesContainer))
    }
}

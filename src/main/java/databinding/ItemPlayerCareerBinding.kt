/*
 * Gives a player career row its team logo image and its team name text.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** Binding of item_player_career. */
class ItemPlayerCareerBinding private constructor(
    private val rootView: ConstraintLayout,
    val imgTeamLogo: ImageView,
    val txtTeamName: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Looks up both views on the given root. The ids come from etalon.sports.ru.R rather than
         * match.R, so the layout has to be declared where that R class sees it.
         */
        @JvmStatic
        fun bind(view: View) = ItemPlayerCareerBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.imgTeamLogo),
            ViewCompat.requireViewById(view, R.id.txtTeamName)
        )
    }
}

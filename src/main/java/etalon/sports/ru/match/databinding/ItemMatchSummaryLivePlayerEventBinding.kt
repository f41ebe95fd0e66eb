/*
 * Binds the player-event row, whose three texts have only positional names, textOne to textThree.
 * What each text shows is decided by the code that fills them, not here.
 */
package etalon.sports.ru.match.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.match.R

/** Binding of item_match_summary_live_player_event. */
class ItemMatchSummaryLivePlayerEventBinding private constructor(
    private val rootView: ConstraintLayout,
    val icon: ImageView,
    val textOne: TextView,
    val textTwo: TextView,
    val textThree: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Each requireViewById result takes the type of the constructor parameter it fills, so an
         * id on a view of another class fails with a cast error here.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchSummaryLivePlayerEventBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.icon),
            ViewCompat.requireViewById(view, R.id.textOne),
            ViewCompat.requireViewById(view, R.id.textTwo),
            ViewCompat.requireViewById(view, R.id.textThree)
        )
    }
}

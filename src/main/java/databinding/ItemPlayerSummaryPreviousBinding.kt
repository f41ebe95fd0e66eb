/*
 * Exposes a previous-match row of a player summary through its opponent, previous result and score
 * texts.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** Binding of item_player_summary_previous. */
class ItemPlayerSummaryPreviousBinding private constructor(
    private val rootView: ConstraintLayout,
    val txtOpponent: TextView,
    val txtPrevResult: TextView,
    val txtScore: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Looks up txtOpponent, txtPrevResult and txtScore on the given root, which must be a
         * ConstraintLayout; any missing id throws IllegalArgumentException at bind time.
         */
        @JvmStatic
        fun bind(view: View) = ItemPlayerSummaryPreviousBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.txtOpponent),
            ViewCompat.requireViewById(view, R.id.txtPrevResult),
            ViewCompat.requireViewById(view, R.id.txtScore)
        )
    }
}

/*
 * Holds the five text views of a player match row: date, opponent, previous result, score and
 * tournament.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** Binding of item_player_matches. */
class ItemPlayerMatchesBinding private constructor(
    private val rootView: ConstraintLayout,
    val txtDate: TextView,
    val txtOpponent: TextView,
    val txtPrevResult: TextView,
    val txtScore: TextView,
    val txtTournament: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * The views are looked up once here, in the order the constructor takes them, so callers
         * reuse this binding instead of searching the row again. A missing id or a wrong root type
         * throws.
         */
        @JvmStatic
        fun bind(view: View) = ItemPlayerMatchesBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.txtDate),
            ViewCompat.requireViewById(view, R.id.txtOpponent),
            ViewCompat.requireViewById(view, R.id.txtPrevResult),
            ViewCompat.requireViewById(view, R.id.txtScore),
            ViewCompat.requireViewById(view, R.id.txtTournament)
        )
    }
}

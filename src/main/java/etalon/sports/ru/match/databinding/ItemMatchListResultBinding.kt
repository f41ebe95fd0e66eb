/*
 * Holds typed references to the views of a finished-match row, including both penalty texts and a
 * nested betting block. bind takes the already inflated root and looks up each child by id in one
 * pass. It binds the ltBetting view through BettingBinding, so callers reach the betting views
 * through ltBetting's own fields.
 */
package etalon.sports.ru.match.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import betting.BettingBinding
import etalon.sports.ru.R

/** The item_match_list_result row: the views its holder binds. */
class ItemMatchListResultBinding private constructor(
    private val rootView: ConstraintLayout,
    val txtMonth: TextView,
    val timeText: TextView,
    val imgHomeTeam: ImageView,
    val homeText: TextView,
    val minuteText: TextView,
    val imgAwayTeam: ImageView,
    val txtHomePenalty: TextView,
    val txtAwayPenalty: TextView,
    val statusText: TextView,
    val extraText: TextView,
    val ltBetting: BettingBinding,
    val bottomDivider: View
) : ViewBinding {

    /**
     * Returns the concrete ConstraintLayout rather than View, so callers can use its layout API
     * without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemMatchListResultBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.txtMonth),
            ViewCompat.requireViewById(view, R.id.timeText),
            ViewCompat.requireViewById(view, R.id.imgHomeTeam),
            ViewCompat.requireViewById(view, R.id.homeText),
            ViewCompat.requireViewById(view, R.id.minuteText),
            ViewCompat.requireViewById(view, R.id.imgAwayTeam),
            ViewCompat.requireViewById(view, R.id.txtHomePenalty),
            ViewCompat.requireViewById(view, R.id.txtAwayPenalty),
            ViewCompat.requireViewById(view, R.id.statusText),
            ViewCompat.requireViewById(view, R.id.extraText),
            BettingBinding.bind(ViewCompat.requireViewById(view, R.id.ltBetting)),
            ViewCompat.requireViewById(view, R.id.bottomDivider)
        )
    }
}

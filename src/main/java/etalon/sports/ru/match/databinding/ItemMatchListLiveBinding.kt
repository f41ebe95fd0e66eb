/*
 * Holds the views of a live match-list row, each required by id in bind so the holder works with
 * typed fields. The ltBetting view is handed to BettingBinding.bind and kept as that nested
 * binding.
 */
package etalon.sports.ru.match.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import betting.BettingBinding
import etalon.sports.ru.R

/** The item_match_list_live row: the views its holder binds. */
class ItemMatchListLiveBinding private constructor(
    private val rootView: ConstraintLayout,
    val progressFrame: LinearLayout,
    val progressBar: ProgressBar,
    val timeText: TextView,
    val imgHomeTeam: ImageView,
    val homeNameText: TextView,
    val homeScoreText: TextView,
    val imgAwayTeam: ImageView,
    val txtHomePenalty: TextView,
    val txtAwayPenalty: TextView,
    val statusText: TextView,
    val infoText: TextView,
    val ltBetting: BettingBinding,
    val bottomDivider: View
) : ViewBinding {

    /**
     * Returns the root as ConstraintLayout, the class bind cast it to.
     */
    override fun getRoot(): ConstraintLayout = rootView

    /**
     * The companion is the only way to build a binding, since the constructor is private.
     */
    companion object {
        /**
         * JvmStatic exposes bind to Java as a static method. An absent id makes requireViewById
         * throw IllegalArgumentException; a wrong view class throws ClassCastException. Many
         * parameters share TextView, so each lookup must stay at its parameter's position, or
         * texts such as the two penalty values trade places without any error.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchListLiveBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.progressFrame),
            ViewCompat.requireViewById(view, R.id.progressBar),
            ViewCompat.requireViewById(view, R.id.timeText),
            ViewCompat.requireViewById(view, R.id.imgHomeTeam),
            ViewCompat.requireViewById(view, R.id.homeNameText),
            ViewCompat.requireViewById(view, R.id.homeScoreText),
            ViewCompat.requireViewById(view, R.id.imgAwayTeam),
            ViewCompat.requireViewById(view, R.id.txtHomePenalty),
            ViewCompat.requireViewById(view, R.id.txtAwayPenalty),
            ViewCompat.requireViewById(view, R.id.statusText),
            ViewCompat.requireViewById(view, R.id.infoText),
            BettingBinding.bind(ViewCompat.requireViewById(view, R.id.ltBetting)),
            ViewCompat.requireViewById(view, R.id.bottomDivider)
        )
    }
}

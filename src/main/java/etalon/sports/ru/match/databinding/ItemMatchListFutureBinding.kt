/*
 * Holds the views of a match-list row, looked up once by id in bind so the row's holder needs no
 * further searches. The ltBetting view goes through BettingBinding.bind and is kept as that
 * binding.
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

/** The item_match_list_future row: the views its holder binds. */
class ItemMatchListFutureBinding private constructor(
    private val rootView: ConstraintLayout,
    val imgHomeTeam: ImageView,
    val imgAwayTeam: ImageView,
    val subtitleText: TextView,
    val titleText: TextView,
    val infoText: TextView,
    val statusText: TextView,
    val scoreText: TextView,
    val txtMonth: TextView,
    val ltBetting: BettingBinding,
    val bottomDivider: View
) : ViewBinding {

    /**
     * Typed as ConstraintLayout, narrowing ViewBinding's View return.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * JvmStatic lets Java call bind on the class directly. requireViewById throws
         * IllegalArgumentException for an absent id, and the root cast or a typed lookup of the
         * wrong class throws ClassCastException; arguments are positional, so two TextView ids
         * swapped still bind, to the wrong fields.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchListFutureBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.imgHomeTeam),
            ViewCompat.requireViewById(view, R.id.imgAwayTeam),
            ViewCompat.requireViewById(view, R.id.subtitleText),
            ViewCompat.requireViewById(view, R.id.titleText),
            ViewCompat.requireViewById(view, R.id.infoText),
            ViewCompat.requireViewById(view, R.id.statusText),
            ViewCompat.requireViewById(view, R.id.scoreText),
            ViewCompat.requireViewById(view, R.id.txtMonth),
            BettingBinding.bind(ViewCompat.requireViewById(view, R.id.ltBetting)),
            ViewCompat.requireViewById(view, R.id.bottomDivider)
        )
    }
}

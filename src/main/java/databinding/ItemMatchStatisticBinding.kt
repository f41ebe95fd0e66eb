/*
 * Exposes a statistic row's MatchStatisticLineView, its left, centre and right texts, and its two
 * side background views.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.match.other.MatchStatisticLineView
import match.R

/** Binding of item_match_statistic (and of item_match_statistic_important, which has the same views). */
class ItemMatchStatisticBinding private constructor(
    private val rootView: ConstraintLayout,
    val statisticLine: MatchStatisticLineView,
    val leftText: TextView,
    val centerText: TextView,
    val rightText: TextView,
    val leftBackground: View,
    val rightBackground: View
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Both row layouts go through this one bind, so each must keep every one of these ids and
         * a ConstraintLayout root, or bind throws for whichever layout lacks one. It is also
         * callable from Java as a static method.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchStatisticBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.statisticLine),
            ViewCompat.requireViewById(view, R.id.leftText),
            ViewCompat.requireViewById(view, R.id.centerText),
            ViewCompat.requireViewById(view, R.id.rightText),
            ViewCompat.requireViewById(view, R.id.leftBackground),
            ViewCompat.requireViewById(view, R.id.rightBackground)
        )
    }
}

/*
 * Typed views of a result row in the other-matches list: the five fields of the postponed and
 * unknown rows, plus a score and two penalty texts. bind resolves all eight children once from the
 * root.
 */
package etalon.sports.ru.match.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/**
 * The constructor is private, so instances come only from bind, and each field therefore refers to
 * a child found in the bound root.
 */
class ItemOtherMatchListResultBinding private constructor(
    private val rootView: ConstraintLayout,
    val imgHomeTeam: ImageView,
    val imgAwayTeam: ImageView,
    val txtHomeTeam: TextView,
    val txtAwayTeam: TextView,
    val txtTime: TextView,
    val txtScore: TextView,
    val txtHomePenalty: TextView,
    val txtAwayPenalty: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOtherMatchListResultBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.imgHomeTeam),
            ViewCompat.requireViewById(view, R.id.imgAwayTeam),
            ViewCompat.requireViewById(view, R.id.txtHomeTeam),
            ViewCompat.requireViewById(view, R.id.txtAwayTeam),
            ViewCompat.requireViewById(view, R.id.txtTime),
            ViewCompat.requireViewById(view, R.id.txtScore),
            ViewCompat.requireViewById(view, R.id.txtHomePenalty),
            ViewCompat.requireViewById(view, R.id.txtAwayPenalty)
        )
    }
}

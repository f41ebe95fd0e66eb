/*
 * ViewBinding for the bookmaker row layout. bind takes the inflated root, which must be a
 * ConstraintLayout, looks up each child by id and keeps the views in fields for the row code.
 * requireViewById throws IllegalArgumentException when an id is missing, and the cast throws
 * ClassCastException for another root type, so the layout must keep all eight ids.
 */
package betting

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** A bookmaker row: logo, odds for home/draw/away or a no-odds note, accent strip and description. */
class BettingBinding private constructor(
    private val rootView: ConstraintLayout,
    val imgLogo: ImageView,
    val ltOdds: LinearLayout,
    val txtHome: TextView,
    val txtDraw: TextView,
    val txtAway: TextView,
    val txtNoOdds: TextView,
    val viewAccent: View,
    val txtDescription: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = BettingBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.imgLogo),
            ViewCompat.requireViewById(view, R.id.ltOdds),
            ViewCompat.requireViewById(view, R.id.txtHome),
            ViewCompat.requireViewById(view, R.id.txtDraw),
            ViewCompat.requireViewById(view, R.id.txtAway),
            ViewCompat.requireViewById(view, R.id.txtNoOdds),
            ViewCompat.requireViewById(view, R.id.viewAccent),
            ViewCompat.requireViewById(view, R.id.txtDescription)
        )
    }
}

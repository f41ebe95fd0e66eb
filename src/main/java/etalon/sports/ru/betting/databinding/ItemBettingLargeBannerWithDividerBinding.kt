package etalon.sports.ru.betting.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** A match's odds banner: logo, odds for home/draw/away or a no-odds note, accent strip, title and bottom divider. */
class ItemBettingLargeBannerWithDividerBinding private constructor(
    private val rootView: ConstraintLayout,
    val image: ImageView,
    val ltOdds: LinearLayout,
    val txtHome: TextView,
    val txtDraw: TextView,
    val txtAway: TextView,
    val txtNoOdds: TextView,
    val tintView: View,
    val txtTitle: TextView,
    val dividerBottom: View
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemBettingLargeBannerWithDividerBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.image),
            ViewCompat.requireViewById(view, R.id.ltOdds),
            ViewCompat.requireViewById(view, R.id.txtHome),
            ViewCompat.requireViewById(view, R.id.txtDraw),
            ViewCompat.requireViewById(view, R.id.txtAway),
            ViewCompat.requireViewById(view, R.id.txtNoOdds),
            ViewCompat.requireViewById(view, R.id.tintView),
            ViewCompat.requireViewById(view, R.id.txtTitle),
            ViewCompat.requireViewById(view, R.id.dividerBottom)
        )
    }
}

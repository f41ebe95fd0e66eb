/*
 * Gives typed access to the children of this match-list row. Unlike the not-started and result
 * rows in this package, it has no betting block, so every field is a plain view looked up directly
 * in bind.
 */
package etalon.sports.ru.match.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** The item_match_list_unknown row: the views its holder binds. */
class ItemMatchListUnknownBinding private constructor(
    private val rootView: ConstraintLayout,
    val bottomDivider: View,
    val extraText: TextView,
    val imgHomeTeam: ImageView,
    val imgAwayTeam: ImageView,
    val scoreText: TextView,
    val subtitleText: TextView,
    val titleText: TextView,
    val txtMonth: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Each lookup takes its type from the constructor parameter it fills. An id that points to
         * a view of a different class fails with a ClassCastException at bind time, and a missing
         * id fails with IllegalArgumentException.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchListUnknownBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.bottomDivider),
            ViewCompat.requireViewById(view, R.id.extraText),
            ViewCompat.requireViewById(view, R.id.imgHomeTeam),
            ViewCompat.requireViewById(view, R.id.imgAwayTeam),
            ViewCompat.requireViewById(view, R.id.scoreText),
            ViewCompat.requireViewById(view, R.id.subtitleText),
            ViewCompat.requireViewById(view, R.id.titleText),
            ViewCompat.requireViewById(view, R.id.txtMonth)
        )
    }
}

/*
 * Holds both team logos and the title, subtitle and score texts of a canceled item in the
 * other-matches list, each found once when bind runs.
 */
package app.binding2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R
import etalon.sports.ru.other.LeagueGothicRegularTextView

class ItemOtherMatchListCanceledBinding private constructor(
    private val rootView: ConstraintLayout,
    val imgHomeTeam: ImageView,
    val imgAwayTeam: ImageView,
    val titleText: TextView,
    val subtitleText: TextView,
    val scoreText: LeagueGothicRegularTextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * bind throws ClassCastException for a non-ConstraintLayout root, and requireViewById
         * throws for any missing id.
         */
        @JvmStatic
        fun bind(view: View) = ItemOtherMatchListCanceledBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.imgHomeTeam),
            ViewCompat.requireViewById(view, R.id.imgAwayTeam),
            ViewCompat.requireViewById(view, R.id.titleText),
            ViewCompat.requireViewById(view, R.id.subtitleText),
            ViewCompat.requireViewById(view, R.id.scoreText)
        )
    }
}

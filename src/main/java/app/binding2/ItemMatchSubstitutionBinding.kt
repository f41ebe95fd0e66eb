/*
 * Holds the background, player, event and score icons and the score, time, date and status texts
 * of one substitution item, each found once when bind runs.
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

class ItemMatchSubstitutionBinding private constructor(
    private val rootView: ConstraintLayout,
    val backgroundView: View,
    val imgPlayer: ImageView,
    val imgEvent: ImageView,
    val imgScoreEvent: ImageView,
    val scoreText: LeagueGothicRegularTextView,
    val timeText: TextView,
    val dateText: TextView,
    val statusText: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * The cast throws ClassCastException unless the root is a ConstraintLayout, and each
         * requireViewById throws when its id is absent from the inflated layout.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchSubstitutionBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.backgroundView),
            ViewCompat.requireViewById(view, R.id.imgPlayer),
            ViewCompat.requireViewById(view, R.id.imgEvent),
            ViewCompat.requireViewById(view, R.id.imgScoreEvent),
            ViewCompat.requireViewById(view, R.id.scoreText),
            ViewCompat.requireViewById(view, R.id.timeText),
            ViewCompat.requireViewById(view, R.id.dateText),
            ViewCompat.requireViewById(view, R.id.statusText)
        )
    }
}

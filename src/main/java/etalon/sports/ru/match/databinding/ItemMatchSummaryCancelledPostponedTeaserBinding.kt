/*
 * Gives the teaser card's holder typed handles on its texts, the two team logos and two FormView
 * strips. Each FormView draws result dots from the items list it is given. bind looks all of them
 * up once from the inflated root, and they sit inside containerTeaser in the layout.
 */
package etalon.sports.ru.match.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.match.R
import etalon.sports.ru.other.FormView

/** Binding of item_match_summary_cancelled_teaser. */
class ItemMatchSummaryCancelledPostponedTeaserBinding private constructor(
    private val rootView: ConstraintLayout,
    val containerTeaser: LinearLayout,
    val imgHomeTeam: ImageView,
    val imgAwayTeam: ImageView,
    val txtTournament: TextView,
    val txtTeams: TextView,
    val txtDate: TextView,
    val txtStatus: TextView,
    val formHomeTeam: FormView,
    val formAwayTeam: FormView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * requireViewById throws for an absent id, and the inferred cast throws if, for example,
         * formHomeTeam is not a FormView in the layout. Either mismatch surfaces as soon as the
         * card is bound.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchSummaryCancelledPostponedTeaserBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.containerTeaser),
            ViewCompat.requireViewById(view, R.id.imgHomeTeam),
            ViewCompat.requireViewById(view, R.id.imgAwayTeam),
            ViewCompat.requireViewById(view, R.id.txtTournament),
            ViewCompat.requireViewById(view, R.id.txtTeams),
            ViewCompat.requireViewById(view, R.id.txtDate),
            ViewCompat.requireViewById(view, R.id.txtStatus),
            ViewCompat.requireViewById(view, R.id.formHomeTeam),
            ViewCompat.requireViewById(view, R.id.formAwayTeam)
        )
    }
}

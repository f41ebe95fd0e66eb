/*
 * Holds typed references to the logos, label, value and penalty texts of one head-to-head list
 * item, looked up once by bind so callers need no view lookups of their own.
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

class ItemHeadToHeadListBinding private constructor(
    private val rootView: ConstraintLayout,
    val imgHomeLogo: ImageView,
    val imgAwayLogo: ImageView,
    val label: TextView,
    val valueThree: LeagueGothicRegularTextView,
    val txtHomePenalty: TextView,
    val txtAwayPenalty: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * bind casts the root to ConstraintLayout, throwing ClassCastException for any other root,
         * and requireViewById throws when an id is missing, so a mismatched layout fails here.
         */
        @JvmStatic
        fun bind(view: View) = ItemHeadToHeadListBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.imgHomeLogo),
            ViewCompat.requireViewById(view, R.id.imgAwayLogo),
            ViewCompat.requireViewById(view, R.id.label),
            ViewCompat.requireViewById(view, R.id.valueThree),
            ViewCompat.requireViewById(view, R.id.txtHomePenalty),
            ViewCompat.requireViewById(view, R.id.txtAwayPenalty)
        )
    }
}

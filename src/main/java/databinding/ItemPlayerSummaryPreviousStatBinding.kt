/*
 * Exposes a stat row's name and count texts along with two separate divider views, dividerBottom
 * and dividerBetweenStat.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** Binding of item_player_summary_previous_stat. */
class ItemPlayerSummaryPreviousStatBinding private constructor(
    private val rootView: ConstraintLayout,
    val txtStatName: TextView,
    val txtStatCount: TextView,
    val dividerBottom: View,
    val dividerBetweenStat: View
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Both dividers are typed as plain View. All four ids must exist in the layout and the
         * root must be a ConstraintLayout; otherwise bind throws instead of handing back a partial
         * binding.
         */
        @JvmStatic
        fun bind(view: View) = ItemPlayerSummaryPreviousStatBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.txtStatName),
            ViewCompat.requireViewById(view, R.id.txtStatCount),
            ViewCompat.requireViewById(view, R.id.dividerBottom),
            ViewCompat.requireViewById(view, R.id.dividerBetweenStat)
        )
    }
}

/*
 * Gives a season date row its divider view and its date text.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** Binding of item_player_season_date. */
class ItemPlayerSeasonDateBinding private constructor(
    private val rootView: ConstraintLayout,
    val divider: View,
    val txtDate: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Casts the root and resolves divider and txtDate by id. Either lookup throws on failure
         * rather than returning null, so both views in the binding are non-null.
         */
        @JvmStatic
        fun bind(view: View) = ItemPlayerSeasonDateBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.divider),
            ViewCompat.requireViewById(view, R.id.txtDate)
        )
    }
}

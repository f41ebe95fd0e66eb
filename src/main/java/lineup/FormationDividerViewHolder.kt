/*
 * Binds a divider row, setting its padding and background from the model's isSubstitution flag.
 */
package lineup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemMatchFormationDividerBinding
import app.match.presenter.ColorIds
import app.match.presenter.DimenIds
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.dimenPx

class FormationDividerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The binding is made from itemView, so it stays valid for this holder's whole life.
     */
    private val binding: ItemMatchFormationDividerBinding by viewBinding { viewHolder -> ItemMatchFormationDividerBinding.bind(viewHolder.itemView) }

    /**
     * Read once, when the holder is created, and reused on every bind.
     */
    private val dividerPadding: Int = itemView.dimenPx(DimenIds.formation_divider_padding)

    /**
     * Sets both padding and background on every call, so a recycled holder keeps nothing from the
     * item it showed before.
     */
    fun bind(model: MatchFormationDividerModel) = with(binding) {
        // The top padding is always set. For example, with a padding of 16 px a substitution
        // divider gets 16 px above and 16 px below, and any other divider gets 16 px above and 0
        // below.
        content.setPadding(
            0, dividerPadding,
            0, if (model.isSubstitution) dividerPadding else 0
        )

        // Non-substitution dividers use the platform's white color.
        content.setBackgroundResource(
            if (model.isSubstitution) ColorIds.substitution_divider_background else android.R.color.white
        )
    }
}

/*
 * Binds a formation row, showing the team in one text and the formation in the other.
 */
package lineup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemMatchFormationBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class FormationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding: ItemMatchFormationBinding by viewBinding { viewHolder -> ItemMatchFormationBinding.bind(viewHolder.itemView) }

    /**
     * Each hyphen in the formation gets spaces around it, so "4-4-2" is shown as "4 - 4 - 2".
     */
    fun bind(model: MatchFormationModel) = with(binding) {
        valueText.text = model.team
        titleText.text = model.formation.replace("-", " - ")
    }

    internal companion object
}

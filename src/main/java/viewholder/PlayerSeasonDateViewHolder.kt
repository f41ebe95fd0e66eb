/*
 * Binds one date row of a player's season list, writing the date text as given and hiding the
 * divider when the model marks the row as last.
 */
package viewholder

import android.view.View
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemPlayerSeasonDateBinding
import uimodel.PlayerSeasonDateUiModel

internal class PlayerSeasonDateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding { viewHolder ->
        ItemPlayerSeasonDateBinding.bind(viewHolder.itemView)
    }

    fun bind(model: PlayerSeasonDateUiModel) {
        viewBinding.divider.isGone = model.isLast
        viewBinding.txtDate.text = model.date
    }
}

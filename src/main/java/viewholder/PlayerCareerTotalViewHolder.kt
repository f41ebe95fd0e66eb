/*
 * Shows one row of a player's career totals by writing the model's matches, goals and assists as
 * plain numbers into three text views, so a zero count shows as 0.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemPlayerCareerTotalBinding
import uimodel.PlayerCareerTotalUiModel

internal class PlayerCareerTotalViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding { viewHolder ->
        ItemPlayerCareerTotalBinding.bind(viewHolder.itemView)
    }

    fun bind(model: PlayerCareerTotalUiModel) = with(viewBinding) {
        txtMatches.text = model.matches.toString()
        txtGoals.text = model.goals.toString()
        txtAssists.text = model.assists.toString()
    }
}

/*
 * Fills one row of a player's career list with a team: the name goes into a text view, and the
 * logo URL is handed to the shared loadImage extension for the image view.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemPlayerCareerBinding
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.player.domain.model.TeamModel

internal class PlayerCareerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding { viewHolder ->
        ItemPlayerCareerBinding.bind(viewHolder.itemView)
    }

    fun bind(model: TeamModel) = with(viewBinding) {
        txtTeamName.text = model.name
        imgTeamLogo.loadImage(model.logo.url)
    }
}

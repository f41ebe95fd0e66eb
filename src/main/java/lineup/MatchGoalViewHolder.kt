/*
 * Draws a goal marker whose direction depends on which side scored.
 */
package lineup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemMatchGoalBinding
import etalon.sports.ru.extension.getDimenPixels
import resources.DimenIds

internal class MatchGoalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding(ItemMatchGoalBinding::bind)
    /**
     * The padding values are read once per holder from dimension resources.
     */
    private val paddingTop = itemView.getDimenPixels(DimenIds.PADDING_TOP)
    private val homePaddingBottom = itemView.getDimenPixels(DimenIds.HOME_PADDING_BOTTOM)
    private val awayPaddingBottom = itemView.getDimenPixels(DimenIds.AWAY_PADDING_BOTTOM)

    fun bind(item: MatchGoalModel) {
        val binding = viewBinding
        // Both branches set rotation and padding, so a recycled holder never keeps the previous
        // item's values. A home goal keeps the normal orientation with only bottom padding. An
        // away goal is turned 180 degrees and also gets top padding.
        if (item.isHome) {
            binding.content.rotation = 0F
            binding.content.setPadding(0, 0, 0, homePaddingBottom)
        } else {
            binding.content.rotation = 180F
            binding.content.setPadding(0, paddingTop, 0, awayPaddingBottom)
        }
    }

}

/*
 * Draws one formation row by inflating a player cell for each MatchLineupModel into the row's
 * content container, and forwards taps on a cell to the click callback as that player's
 * PlayerInfo. bind clears the container first because holders are recycled, and stale cells from
 * an earlier row would otherwise stay in it. Each cell shows the photo, shirt number, last name,
 * goal and card icons, highlight backgrounds and a substitution icon. The row's player count
 * decides the cell margins.
 */
package lineup

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemMatchFormationItemBinding
import app.binding2.PlayerRowBinding
import etalon.sports.ru.extension.getDimenPixels
import etalon.sports.ru.extension.loadImageUrl
import profile.PlayerInfo
import resources.ColorIds
import resources.DimenIds
import resources.DrawableIds

internal class MatchFormationViewHolder(view: View, private val onClickPlayer: (PlayerInfo?) -> Unit) : RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding(ItemMatchFormationItemBinding::bind)
    /**
     * Both margins are read once per holder from dimension resources and then reused by every
     * bindFormationItem call.
     */
    private val marginWide = itemView.getDimenPixels(DimenIds.MARGIN_WIDE)
    private val marginNarrow = itemView.getDimenPixels(DimenIds.MARGIN_NARROW)
    private val layoutInflater = LayoutInflater.from(view.context)

    fun bind(item: MatchFormationItemModel) {
        val binding = viewBinding
        binding.content.removeAllViews()
        // Substitution rows get the highlight colour and all other rows get white, so a recycled
        // holder never keeps the previous row's background.
        binding.content.setBackgroundResource(if (item.isSubstitution) ColorIds.FORMATION_HIGHLIGHT else android.R.color.white)
        // A null list leaves the row empty, showing only its background.
        if (item.playerList != null) {
            for (playerItem in item.playerList) {
                val player = PlayerRowBinding.inflate(layoutInflater)
                // The flag is computed from the whole row, so every cell in a row gets the same
                // margins.
                bindFormationItem(player, playerItem, item.playerList.size > 4)
                player.root.setOnClickListener { onPlayerClick(playerItem, it) }
                binding.content.addView(player.root)
            }
        }
    }

    private fun bindFormationItem(viewBinding: PlayerRowBinding, item: MatchLineupModel, isLongList: Boolean) {
        viewBinding.apply {
            imgPlayer.loadImageUrl(item.player.info?.image?.url)
            title.text = item.player.number.toString()
            subtitle.text = item.player.info?.lastName
            item.events.apply {
                imgScoreEvent.isVisible = getScoreEventCount() > 0
                // The icon is hidden when no card flag is set, and the when below then sets
                // nothing.
                imgEvent.isVisible = isRedEvent() || isYellowEvent() || isYellowRedEvent()
                // Red is checked first, then yellow-red, then yellow, so a model with several
                // flags set shows only the first match.
                when {
                    isRedEvent() -> {
                        imgEvent.setImageResource(DrawableIds.GOAL_RED_CARD)
                    }
                    isYellowRedEvent() -> {
                        imgEvent.setImageResource(DrawableIds.GOAL_YELLOW_RED_CARD)
                    }
                    isYellowEvent() -> imgEvent.setImageResource(DrawableIds.GOAL_YELLOW_CARD)
                }
            }
            header.setBackgroundResource(if (item.isHighlighted) DrawableIds.HIGHLIGHT_BACKGROUND else DrawableIds.DEFAULT_BACKGROUND)
            title.setBackgroundResource(if (item.isHighlighted) DrawableIds.HIGHLIGHT_TEXT_BACKGROUND else DrawableIds.DEFAULT_TEXT_BACKGROUND)
            // The else branch gives every state except SUB_IN the out icon; for NO_SUB the icon is
            // hidden anyway.
            imgSubIn.isVisible = item.substitutionState != SubstitutionState.NO_SUB
            imgSubIn.setImageResource(when (item.substitutionState) {
                SubstitutionState.SUB_IN -> DrawableIds.SUB_IN_ICON
                else -> DrawableIds.SUB_OUT_ICON
            })
            // rows with more than four players get the wider side margins
            (header.layoutParams as ConstraintLayout.LayoutParams).also {
                val margin = if (isLongList) marginWide else marginNarrow
                it.marginStart = margin
                it.marginEnd = margin
            }
        }
    }

    private fun onPlayerClick(item: MatchLineupModel, view: View) {
        // Forwards the player's info, which may be null, to the callback given at construction.
        onClickPlayer.invoke(item.player.info)
    }

    companion object
}

/*
 * Draws one lineup row for a single player: shirt number, photo, a two-line name with a styled
 * last name, goal icon and count, card icon and highlight backgrounds. The holder keeps the last
 * bound model so that the click listener, set once in init, reports the current player's info. A
 * single SpannableStringBuilder is reused across binds.
 */
package lineup

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemMatchLineupBinding
import etalon.sports.ru.extension.applyAbsoluteSizeSpan
import etalon.sports.ru.extension.applyBoldSpan
import etalon.sports.ru.extension.loadImageUrl
import profile.PlayerInfo
import resources.DrawableIds

internal class MatchLineupViewHolder constructor(
    view: View,
    private val onClickPlayer: (PlayerInfo?) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemMatchLineupBinding::bind)
    private val textBuilder = SpannableStringBuilder()
    /**
     * A tap before the first bind would throw, because the click handler reads this lateinit
     * field.
     */
    private lateinit var model: MatchLineupModel

    fun bind(item: MatchLineupModel) {
        this.model = item
        val binding = viewBinding
        binding.centerTitle.text = model.player.number.toString()
        binding.imgPlayer.loadImageUrl(item.player.info?.image?.url)
        binding.homeScore.also {
            // A missing or empty first name is skipped, so the text then starts directly with the
            // last name and has no leading line break.
            model.player.info?.firstName?.takeIf { it.isNotEmpty() }?.let {
                textBuilder.append(it)
                textBuilder.append("\n")
            }
            model.player.info?.lastName?.takeIf { it.isNotEmpty() }?.also { name ->
                textBuilder.append(name)
                textBuilder.applyBoldSpan(name)
                textBuilder.applyAbsoluteSizeSpan(
                    name,
                    14
                )
            }
            it.text = textBuilder
            // Clearing after the assignment lets the next bind start from an empty builder instead
            // of appending to this player's name.
            textBuilder.clear()
        }

        // The divider is hidden only for the SUB state.
        binding.divider.isVisible = item.substitutionState != SubstitutionState.SUB

        item.events.apply {
            binding.imgScoreEvent.isVisible = getScoreEventCount() > 0
            binding.awayScore.also {
                // The count shows only from two goals on. One goal shows just the icon, and three
                // goals show the icon plus the text "3".
                it.isVisible = getScoreEventCount() > 1
                it.text = getScoreEventCount().toString()
            }
            binding.imgEvent.isVisible = isRedEvent() || isYellowEvent() || isYellowRedEvent()
            // Red takes priority over yellow-red, and yellow-red over yellow.
            when {
                isRedEvent() -> {
                    binding.imgEvent.setImageResource(DrawableIds.LINEUP_RED_CARD)
                }
                isYellowRedEvent() -> {
                    binding.imgEvent.setImageResource(DrawableIds.LINEUP_YELLOW_RED_CARD)
                }
                isYellowEvent() -> binding.imgEvent.setImageResource(DrawableIds.LINEUP_YELLOW_CARD)
            }

        }
        binding.topDivider.setBackgroundResource(if (item.isHighlighted) DrawableIds.HIGHLIGHT_BACKGROUND else DrawableIds.DEFAULT_BACKGROUND)
        binding.centerTitle.setBackgroundResource(if (item.isHighlighted) DrawableIds.HIGHLIGHT_TEXT_BACKGROUND else DrawableIds.DEFAULT_TEXT_BACKGROUND)
    }

    /**
     * The listener is set once per holder rather than in bind, and it reads the model field at tap
     * time, so it follows rebinding.
     */
    init {
        view.setOnClickListener { onItemClick(it) }
    }

    private fun onItemClick(it: View) {
        onClickPlayer.invoke(model.player.info)
    }

}

/*
 * Binds one substitution row and reports taps on it. bind stores the model, then fills the lineup
 * name, the player photo, a two-line name and position text, the time, a score badge and a card
 * icon. It sets the backgrounds from isTeam. The click listener set in init reads the stored model
 * when a tap happens, so bind must run before any tap.
 */
package lineup

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemMatchSubstitutionBinding
import app.match.MatchPlayer
import app.match.presenter.DrawableIds
import app.match.presenter.StringRes
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.applySizeSpan
import etalon.sports.ru.extension.applyStyleSpan
import etalon.sports.ru.extension.loadImage

/**
 * The callback is not stored as a field; the listener made in init captures it.
 */
class SubstitutionViewHolder(
    view: View,
    onClickPlayer: (player: MatchPlayer?) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * A lazy binding made from itemView, so every bind writes to the same views.
     */
    private val binding: ItemMatchSubstitutionBinding by viewBinding { viewHolder -> ItemMatchSubstitutionBinding.bind(viewHolder.itemView) }

    /**
     * Reading this before the first bind throws UninitializedPropertyAccessException, for example
     * on a tap that comes before bind.
     */
    private lateinit var model: MatchSubstitutionModel
    /**
     * One builder per holder, filled and emptied on each bind so that no new builder is made per
     * row.
     */
    private val spannedText = SpannableStringBuilder()

    /**
     * The listener is set once per holder and reads the model current at the time of the tap, not
     * the model from when the holder was made.
     */
    init {
        itemView.setOnClickListener { onItemClick(onClickPlayer, this, it) }
    }

    fun bind(model: MatchSubstitutionModel) {
        this.model = model

        // Uses toString, so a null name shows as the text "null".
        binding.scoreText.text = model.lineup.name.toString()
        // When the player or its logo url is null, loadImage gets null.
        binding.imgPlayer.loadImage(model.lineup.player?.logo?.url)

        binding.timeText.apply {
            // With no player, nothing is appended, and the text becomes the empty builder left by
            // the previous clear.
            model.lineup.player?.apply {
                // The line break is added only when there is a name, so a row with only a position
                // shows a single line.
                this.name?.let {
                    spannedText.append(it).append("\n")
                }
                // The position goes after the name. For example, a name of "Ivanov" and a position
                // of "GK" give "Ivanov\nGK", and the spans are applied only for "GK".
                this.position
                    ?.also {
                        spannedText.append(it)
                        spannedText.applyStyleSpan(it)
                        // Gives applySizeSpan the position text and a size of 14.
                        spannedText.applySizeSpan(it, 14)
                    }
            }

            text = spannedText
        }
        // The builder is reused between binds, so it is emptied once the text has been set.
        spannedText.clear()

        // Formats the minute into the substitution_time string resource, for example a time of 67
        // goes in as 67.
        binding.statusText.text = binding.root.context.getString(
            StringRes.substitution_time,
            model.time
        )

        val event = model.event
        // No score events hide both the icon and the count. One event shows only the icon. Three
        // events show the icon and "3".
        binding.imgScoreEvent.visibility = if (event.getScoreEventCount() > 0) View.VISIBLE else View.GONE
        binding.dateText.visibility = if (event.getScoreEventCount() > 1) View.VISIBLE else View.GONE
        // The count text is set even when it is hidden, so it is already current if the view is
        // shown again.
        binding.dateText.text = event.getScoreEventCount().toString()

        // The card icon is shown for any of the three card kinds and is hidden otherwise.
        val hasCard = event.isRedEvent() || event.isYellowEvent() || event.isYellowRedEvent()
        binding.imgEvent.visibility = if (hasCard) View.VISIBLE else View.GONE
        // Red is checked first and yellow last, so if several flags are true the first match wins.
        // When there is no card, the image is not reset, but the view is hidden by the line above.
        when {
            event.isRedEvent() -> binding.imgEvent.setImageResource(DrawableIds.ic_red_card)
            event.isYellowRedEvent() -> binding.imgEvent.setImageResource(DrawableIds.ic_yellow_red_card)
            event.isYellowEvent() -> binding.imgEvent.setImageResource(DrawableIds.ic_yellow_card)
        }

        // Both backgrounds are set on each bind, so a recycled holder takes the look that matches
        // the new row's isTeam.
        binding.backgroundView.setBackgroundResource(if (model.isTeam) DrawableIds.bg_substitution_team else DrawableIds.bg_substitution)
        binding.scoreText.setBackgroundResource(if (model.isTeam) DrawableIds.bg_substitution_label_team else DrawableIds.bg_substitution_label)
    }

    /**
     * Called only from the listener in init, which always passes this holder as viewHolder.
     */
    private fun onItemClick(
        onClickPlayer: (player: MatchPlayer?) -> Unit,
        viewHolder: SubstitutionViewHolder,
        view: View,
    ) {
        // Passes the player of the most recently bound model, which may be null.
        viewHolder.model.apply {
            onClickPlayer(this.lineup.player)
        }
    }
}

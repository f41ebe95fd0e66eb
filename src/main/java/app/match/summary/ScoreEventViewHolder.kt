/*
 * Shows one score-change event: player photo and name, an optional assist line, minute, score, and
 * a highlighted or plain background. The click listener is set once and passes the bound entity's
 * player, which may be null, so bind must run before any click.
 */
package app.match.summary

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.match.util.ProgressPercent
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.loadPlayerPhoto
import etalon.sports.ru.match.R
import etalon.sports.ru.match.databinding.ItemMatchSummaryLiveChangeScoreEventBinding
import etalon.tribuna.com.db_module.entity.match.event.MatchScoreEventEntity
import etalon.tribuna.com.db_module.entity.match.summary.MatchEventPlayer

class ScoreEventViewHolder(
    view: View,
    onPlayerClickListener: (MatchEventPlayer?) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(ItemMatchSummaryLiveChangeScoreEventBinding::bind)
    /**
     * lateinit, so reading it before the first bind throws.
     */
    private lateinit var entity: MatchScoreEventEntity

    init {
        binding.root.setOnClickListener {
            onPlayerClickListener.invoke(entity.player)
        }
    }

    fun bind(entity: MatchScoreEventEntity) = with(binding) {
        // Qualified because the bind parameter shadows this property.
        this@ScoreEventViewHolder.entity = entity

        imgPlayer.loadPlayerPhoto(entity.player?.photo?.url)
        txtPlayerName.text = ProgressPercent.fullName(entity.player)
        // The assist line is hidden when there is no assistant. Its text is still formatted with
        // the null assistant on the next line.
        txtPlayerAssist.isVisible = entity.assistant != null
        txtPlayerAssist.text = root.context.getString(R.string.match_assist, ProgressPercent.fullName(entity.assistant))
        // The minute and score go into the string resources as format arguments.
        txtMinute.text = root.context.getString(R.string.match_event_minute, entity.minute)
        txtScore.text = root.context.getString(R.string.match_event_score, entity.score)
        // Both branches set a resource, so a recycled holder never keeps the previous row's
        // background.
        viewBackground.setBackgroundResource(
            if (entity.isHighlighted) R.drawable.bg_score_event_highlighted else R.drawable.bg_score_event
        )
    }
}

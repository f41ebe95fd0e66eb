/*
 * Renders one match event row. bind stores the entity, then fills an icon and a minute label
 * chosen by the event's concrete type, then an extra-info line and the formatted player name. The
 * click listener set in init reads the stored entity, so a tap only works after bind has run at
 * least once; before that the lateinit access throws. Because holders are recycled, each bind
 * replaces the stored entity, so a tap reports the player of the row currently shown.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.R
import etalon.sports.ru.match.databinding.ItemMatchSummaryLivePlayerEventBinding
import etalon.tribuna.com.db_module.entity.match.event.EventCommonValueEntity
import etalon.tribuna.com.db_module.entity.match.event.GoalEvent
import etalon.tribuna.com.db_module.entity.match.event.InjuryEvent
import etalon.tribuna.com.db_module.entity.match.event.ExtraTimeEvent
import etalon.tribuna.com.db_module.entity.match.event.OwnGoalEvent
import etalon.tribuna.com.db_module.entity.match.event.PenaltyEvent
import etalon.tribuna.com.db_module.entity.match.event.RedCardEvent
import etalon.tribuna.com.db_module.entity.match.event.SubstitutionEvent
import etalon.tribuna.com.db_module.entity.match.event.VarEvent
import etalon.tribuna.com.db_module.entity.match.event.YellowCardEvent
import formatting.format
import match.MatchEventPlayer

class MatchSummaryLiveEventViewHolder(
    view: View,
    onPlayerClickListener: (MatchEventPlayer) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(ItemMatchSummaryLivePlayerEventBinding::bind)
    /**
     * Written by bind and read by the root click listener; it holds the event currently shown in
     * this recycled row.
     */
    private lateinit var entity: EventCommonValueEntity

    init {
        // The lambda reads the entity field when the tap happens rather than capturing a value
        // here, so it follows whatever bind last stored.
        binding.root.setOnClickListener {
            onPlayerClickListener(entity.player)
        }
    }

    fun bind(entity: EventCommonValueEntity) {
        this.entity = entity
        binding.apply {
            // Each branch sets the icon and passes entity.minute into a type-specific string
            // resource. SubstitutionEvent and YellowCardEvent share event_common_minute, and
            // GoalEvent, RedCardEvent and the others each have their own format.
            when(entity) {
                is GoalEvent -> {
                    icon.setImageResource(R.drawable.ic_event_goal)
                    textOne.text = root.context.getString(R.string.event_goal_minute, entity.minute)
                }
                is SubstitutionEvent -> {
                    icon.setImageResource(R.drawable.ic_event_substitution)
                    textOne.text = root.context.getString(R.string.event_common_minute, entity.minute)
                }
                is YellowCardEvent -> {
                    icon.setImageResource(R.drawable.ic_event_yellow_card)
                    textOne.text = root.context.getString(R.string.event_common_minute, entity.minute)
                }
                is RedCardEvent -> {
                    icon.setImageResource(R.drawable.ic_event_red_card)
                    textOne.text = root.context.getString(R.string.event_red_card_minute, entity.minute)
                }
                is PenaltyEvent -> {
                    icon.setImageResource(R.drawable.ic_event_penalty)
                    textOne.text = root.context.getString(R.string.event_penalty_minute, entity.minute)
                }
                is OwnGoalEvent -> {
                    icon.setImageResource(R.drawable.ic_event_own_goal)
                    textOne.text = root.context.getString(R.string.event_own_goal_minute, entity.minute)
                }
                is VarEvent -> {
                    icon.setImageResource(R.drawable.ic_event_var)
                    textOne.text = root.context.getString(R.string.event_var_minute, entity.minute)
                }
                is InjuryEvent -> {
                    icon.setImageResource(R.drawable.ic_event_injury)
                    textOne.text = root.context.getString(R.string.event_injury_minute, entity.minute)
                }
                is ExtraTimeEvent -> {
                    icon.setImageResource(R.drawable.ic_event_extra_time)
                    textOne.text = root.context.getString(R.string.event_extra_time_minute, entity.minute)
                }
            }
            // This line and the next run after the when for every event, so the extra text and the
            // player name are refreshed on each bind.
            textThree.text = root.context.getString(R.string.event_extra_format, entity.extra)
            textTwo.text = entity.player.format()
        }
    }
}

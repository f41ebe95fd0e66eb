/*
 * View holder for a substitution row. bind writes both scores through string resources and the
 * incoming and outgoing player names. It also keeps the entity, so the click listeners set once in
 * init report the players of the latest bind.
 */
package app.match.summary

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

import app.binding2.ItemMatchSummaryLiveSubstitutionEventBinding
import app.match.presenter.StringRes
import entities.MatchEventPlayer
import event.EventSubstitutionEntity
import formatter.formatPlayerName

class SubstitutionViewHolder(
    view: View,
    onPlayerClickListener: (MatchEventPlayer) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchSummaryLiveSubstitutionEventBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemMatchSummaryLiveSubstitutionEventBinding.bind(viewHolder.itemView)
    }
    /**
     * Must be set by bind before a name is tapped, because the listeners read it at tap time.
     */
    private lateinit var entity: EventSubstitutionEntity

    fun bind(entity: EventSubstitutionEntity) {
        this.entity = entity
        viewBinding.homeScore.text = viewBinding.root.context.getString(StringRes.substitution_home_score, entity.homeScore)
        // playerIn goes to the home-side name view and playerOut to the away-side one, matching
        // the listeners below.
        viewBinding.homeName.text = formatPlayerName(entity.playerIn)
        viewBinding.awayName.text = formatPlayerName(entity.playerOut)
        viewBinding.awayScore.text = viewBinding.root.context.getString(StringRes.substitution_away_score, entity.awayScore)
    }

    /**
     * Listeners are attached once per holder and read entity only when tapped, so a recycled
     * holder reports the player from its most recent bind.
     */
    init {
        viewBinding.homeName.setOnClickListener {
            onPlayerClickListener.invoke(entity.playerIn)
        }

        viewBinding.awayName.setOnClickListener {
            onPlayerClickListener.invoke(entity.playerOut)
        }
    }
}

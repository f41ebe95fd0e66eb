/*
 * Renders one HeadToHeadListModel: both team logos, the score through a formatted string resource,
 * penalty scores only when a side has one, and the tournament label. bind keeps the model so
 * HeadToHeadListAdapter can read isLast when the row attaches.
 */
package app.match.summary

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import etalon.sports.ru.extension.load

import app.binding2.ItemHeadToHeadListBinding
import app.match.presenter.StringRes

class HeadToHeadViewHolder(view: View): RecyclerView.ViewHolder(view) {

    /**
     * The binding is created on first access against itemView, not when the holder is built.
     */
    private val viewBinding: ItemHeadToHeadListBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemHeadToHeadListBinding.bind(viewHolder.itemView)
    }
    lateinit var model: HeadToHeadListModel

    /**
     * INVISIBLE rather than GONE keeps the space of the penalty views, so rows with and without
     * penalties line up.
     */
    private fun updatePenaltyVisibility(hidden: Boolean) {
        viewBinding.txtHomePenalty.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        viewBinding.txtAwayPenalty.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    fun bind(model: HeadToHeadListModel) {

        this.model = model

        viewBinding.imgHomeLogo.load(model.teamHome?.logo?.url)
        viewBinding.imgAwayLogo.load(model.teamAway?.logo?.url)
        viewBinding.valueThree.text = viewBinding.root.context.getString(StringRes.head_to_head_score, model.scoreHome, model.scoreAway)

        // Penalties show if either side is above zero. For example, 0 and 3 shows "0" and "3",
        // while 0 and 0 hides both views.
        if ((model.penaltyHome <= 0) && (model.penaltyAway <= 0)) {
            updatePenaltyVisibility(true)
        } else {
            updatePenaltyVisibility(false)
            viewBinding.txtHomePenalty.text = "${model.penaltyHome}"
            viewBinding.txtAwayPenalty.text = "${model.penaltyAway}"
        }

        viewBinding.label.text = model.tournament
    }

}

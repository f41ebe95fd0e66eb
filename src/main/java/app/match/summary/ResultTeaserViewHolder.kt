/*
 * Binds a finished-match teaser: either the tournament name with a news label or the date, plus
 * team logos and names, the score and any penalty shootout scores. The holder stores the last
 * bound model, so the one click listener set at construction reports the item currently shown.
 * bindModel has to run before any click, since item is lateinit.
 */
package app.match.summary

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemMatchSummaryResultTeaserBinding
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.getString
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.safeLet
import app.match.presenter.StringRes

class ResultTeaserViewHolder(
  view: View,
  onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit
) : RecyclerView.ViewHolder(view) {

  private val viewBinding: ItemMatchSummaryResultTeaserBinding by viewBinding(ViewBindingFactory())
  private lateinit var item: MatchSummaryTeaserModel

  init {
    viewBinding.rootRow.setOnClickListener {
      onMatchBigTeaserListener(item)
    }
  }

  private fun setPenaltyVisibility(isVisible: Boolean) {
    viewBinding.run {
      txtHomePenalty.isVisible = isVisible
      txtAwayPenalty.isVisible = isVisible
    }
  }

  fun bindModel(model: MatchSummaryTeaserModel) {
    item = model
    with(viewBinding) {
      val home = model.home
      val away = model.away
      txtTournament.text = model.season.tournament.name
      // The tournament label appears only for news teasers, which also replace the date subtitle
      // with a fixed label.
      txtTournament.isVisible = model.isNewsTeaser
      if (model.isNewsTeaser) {
        centerSubtitle.text = root.getString(StringRes.NEWS_TEASER_LABEL)
      } else {
        val formattedDate = formatDate(model.scheduledAtStamp)
        centerSubtitle.text = formattedDate
      }
      imgHomeTeam.loadImage(home?.team?.logo?.url)
      imgAwayTeam.loadImage(away?.team?.logo?.url)
      // The home name goes into rightSubtitle and the away name into leftSubtitle. A missing team
      // shows an empty string, and a missing score becomes 0.
      rightSubtitle.text = home?.team?.name ?: ""
      leftSubtitle.text = away?.team?.name ?: ""
      centerTitle.text = root.context.getString(StringRes.MATCH_SCORE, home?.score ?: 0, away?.score ?: 0)

      // penalty scores are shown only when at least one team has scored in a shootout
      val hasPenaltyResults = home.safeLet(away) { home, away ->
        if (home.penaltyScore > 0 || away.penaltyScore > 0) {
          setPenaltyVisibility(true)
          txtHomePenalty.text = home.penaltyScore.toString()
          txtAwayPenalty.text = away.penaltyScore.toString()
        } else {
          setPenaltyVisibility(false)
        }
      }
      // A null result from safeLet counts as having no penalty data, so the penalty views are
      // hidden rather than keeping what a recycled holder showed before.
      if (hasPenaltyResults == null) {
        setPenaltyVisibility(false)
      }
    }
  }

  internal class ViewBindingFactory : Function1<RecyclerView.ViewHolder, ItemMatchSummaryResultTeaserBinding> {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemMatchSummaryResultTeaserBinding {
      return ItemMatchSummaryResultTeaserBinding.bind(viewHolder.itemView)
    }
  }
}

/*
 * Renders a teaser row for a match that is postponed or cancelled: tournament name, both team
 * logos and recent form, a home/away title with a styled separator, a date or "starts soon" label,
 * and a status text. The click listener is attached once in init but reads the item that bind
 * assigns, so bind must run before the container can be clicked.
 */
package app.match.summary

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import status.MatchStatus
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.formatMatchDate
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.extension.loadTeamLogo
import etalon.sports.ru.extension.styleSubstring
import etalon.sports.ru.match.R
import etalon.sports.ru.match.databinding.ItemMatchSummaryCancelledPostponedTeaserBinding

import java.util.Collections
import java.util.Date

class CancelledPostponedTeaserViewHolder(
    view: View,
    onMatchBigTeaserListener: (MatchBigTeaserModel) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(ItemMatchSummaryCancelledPostponedTeaserBinding::bind)
    /**
     * The last bound model. It is lateinit, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: MatchBigTeaserModel

    /**
     * This is read afresh on each access. Every bind measures the time left against the current
     * moment.
     */
    private val now: Date get() = Date()

    init {
        binding.containerTeaser.setOnClickListener { onMatchBigTeaserListener(item) }
    }

    fun bind(model: MatchBigTeaserModel) = with(binding) {
        item = model

        txtTournament.text = model.season.tournament.name
        // The name is always set but shown only for news teasers.
        txtTournament.isVisible = model.isNewsTeaser

        imgHomeTeam.loadTeamLogo(model.home?.team?.logo?.url)
        imgAwayTeam.loadTeamLogo(model.away?.team?.logo?.url)

        // Null form entries are dropped. If the side, its team or the form list is null, the
        // widget gets an empty list.
        formHomeTeam.items = model.home?.team?.form?.filterNotNull()?.map { it.result } ?: Collections.emptyList()
        formAwayTeam.items = model.away?.team?.form?.filterNotNull()?.map { it.result } ?: Collections.emptyList()

        val separator = root.getStringRes(R.string.match_teams_separator)
        // Missing team names become empty strings, so a null home side gives a title that starts
        // with the separator. The separator is styled while the builder holds only the home name
        // and separator, before the away name is appended.
        txtTeams.text = SpannableStringBuilder()
            .append(model.home?.team?.name ?: "")
            .append(separator)
            .apply { styleSubstring(separator) }
            .append(model.away?.team?.name ?: "")

        // less than one day (in seconds) left before the match
        if (model.scheduledAtStamp - now.time / 1000 < 86400L) {
            // The stamp is in seconds, so now is divided from milliseconds. For a match 50,000 s
            // away, 50,000 < 86,400 picks this branch. A match already in the past gives a
            // negative difference and lands here too.
            txtDate.text = root.getStringRes(R.string.match_starts_soon)
        } else {
            txtDate.text = formatMatchDate(model.scheduledAtStamp)
        }

        // Every status other than POSTPONED shows the cancelled text.
        txtStatus.text = if (model.status == MatchStatus.POSTPONED) {
            root.getStringRes(R.string.match_postponed)
        } else {
            root.getStringRes(R.string.match_cancelled)
        }
    }
}

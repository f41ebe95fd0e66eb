/*
 * Plugs the match-summary description row into a delegate-based RecyclerView adapter. It claims
 * every list position that holds a MatchSummaryDescriptionModel and inflates the description
 * layout into a MatchSummaryDescriptionHolder. On each bind it passes that model to the holder's
 * bind and ignores payloads.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R

class MatchSummaryDescriptionDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MatchSummaryDescriptionHolder(parent.inflate(R.layout.item_match_summary_description))

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MatchSummaryDescriptionModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as MatchSummaryDescriptionHolder).bind(
        items[position] as MatchSummaryDescriptionModel
    )
}

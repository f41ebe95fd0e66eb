/*
 * Routes every SpacerItem position to a SpacerViewHolder inflated from the spacer layout.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * SpacerItem carries no data. The gap comes from the layout alone, so onBindViewHolder binds nothing.
 */
class SpacerAdapterDelegate : AdapterDelegate<List<Any>>() {

    /**
     * Matches on type alone, so any SpacerItem instance gets the same gap.
     */
    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is SpacerItem

    /**
     * A new holder is inflated for each spacer view that RecyclerView creates. A reused one needs
     * no reset because it keeps no state.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SpacerViewHolder(parent.inflate(R.layout.item_match_summary_spacer))

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }
}

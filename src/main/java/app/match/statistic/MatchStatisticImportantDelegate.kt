package app.match.statistic

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import match.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class MatchStatisticImportantDelegate : AdapterDelegate<MutableList<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchStatisticImportantViewHolder(parent.inflate(R.layout.item_match_statistic_important))
    }

    /**
     * Claims only MatchStatisticImportantModel rows; the casts in onBindViewHolder depend on this check matching.
     */
    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean {
        return items[position] is MatchStatisticImportantModel
    }

    override fun onBindViewHolder(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Holder type comes from onCreateViewHolder, so this delegate's rows never get another holder.
        val viewHolder = holder as MatchStatisticImportantViewHolder
        viewHolder.bind(items[position] as MatchStatisticImportantModel)
    }
}

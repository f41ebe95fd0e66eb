package app.match.statistic

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import match.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class MatchStatisticModelDelegate : AdapterDelegate<MutableList<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchStatisticViewHolder(parent.inflate(R.layout.item_match_statistic))
    }

    /**
     * Claims only MatchStatisticModel rows; the holder and model casts in onBindViewHolder rely on this check.
     */
    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean {
        return items[position] is MatchStatisticModel
    }

    override fun onBindViewHolder(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as MatchStatisticViewHolder
        // Holder type comes from onCreateViewHolder, model type from isForViewType; all three must agree.
        viewHolder.bind(items[position] as MatchStatisticModel)
    }
}

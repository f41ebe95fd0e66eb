package app.match.statistic

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import match.R
import q9.d_2

class MatchStatisticModelDelegate : d_2<MutableList<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchStatisticViewHolder(parent.inflate(R.layout.item_match_statistic))
    }

    /**
     * Claims only MatchStatisticModel rows; the holder and model casts in b rely on this check.
     */
    override fun a(items: MutableList<Any>, position: Int): Boolean {
        return items[position] is MatchStatisticModel
    }

    override fun b(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as MatchStatisticViewHolder
        // Holder type comes from c, model type from a; all three must agree.
        viewHolder.bind(items[position] as MatchStatisticModel)
    }
}

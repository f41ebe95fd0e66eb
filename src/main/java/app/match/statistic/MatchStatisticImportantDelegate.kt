package app.match.statistic

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import match.R
import q9.d_2

class MatchStatisticImportantDelegate : d_2<MutableList<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchStatisticImportantViewHolder(parent.inflate(R.layout.item_match_statistic_important))
    }

    /**
     * Claims only MatchStatisticImportantModel rows; the casts in b depend on this check matching.
     */
    override fun a(items: MutableList<Any>, position: Int): Boolean {
        return items[position] is MatchStatisticImportantModel
    }

    override fun b(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Holder type comes from c, so this delegate's rows never get another holder.
        val viewHolder = holder as MatchStatisticImportantViewHolder
        viewHolder.bind(items[position] as MatchStatisticImportantModel)
    }
}

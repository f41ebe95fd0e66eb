package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import q9.d_2

/**
 * SpacerItem carries no data. The gap comes from the layout alone, so b binds nothing.
 */
class SpacerAdapterDelegate : d_2<List<Any>>() {

    override fun a(items: List<Any>, position: Int) =
        items[position] is SpacerItem

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        SpacerViewHolder(parent.inflate(R.layout.item_match_summary_spacer))

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }
}

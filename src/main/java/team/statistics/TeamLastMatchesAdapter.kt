/*
 * Adapter delegate that claims list positions holding a TeamLastMatchesModel and binds them
 * through a TeamLastMatchViewHolder inflated from the list layout.
 */
package team.statistics

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate

class TeamLastMatchesAdapter : AdapterDelegate<MutableList<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TeamLastMatchViewHolder(parent.inflate(R.layout.item_team_last_match_list))
    }

    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean {
        return items[position] is TeamLastMatchesModel
    }

    /**
     * Payloads are ignored; both casts hold because isForViewType only claims TeamLastMatchesModel
     * items and this delegate only creates TeamLastMatchViewHolder.
     */
    override fun onBindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as TeamLastMatchViewHolder).bind(items[position] as TeamLastMatchesModel)
    }
}

/*
 * Connects MatchLineupModel entries to MatchLineupViewHolder, and hands each new holder the
 * player-click callback so that taps on a row reach the adapter's creator.
 */
package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflateLayout
import profile.PlayerInfo
import app.match.presenter.LayoutIds

internal class MatchLineupDelegate constructor(
    private val onClickPlayer: (PlayerInfo?) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MatchLineupModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchLineupViewHolder(parent.inflateLayout(LayoutIds.ITEM_MATCH_LINEUP), onClickPlayer)
    }

    /**
     * Both casts hold only because isForViewType matched a MatchLineupModel at this position.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as MatchLineupViewHolder).bind(items[position] as MatchLineupModel)
    }

}

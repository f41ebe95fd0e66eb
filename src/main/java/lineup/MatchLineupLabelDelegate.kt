/*
 * Routes MatchLineupLabelModel entries to MatchLineupLabelViewHolder. It claims positions of that
 * type and inflates the label layout. It binds by casting the holder and the item, which is valid
 * only after isForViewType matched.
 */
package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflateLayout
import app.match.presenter.LayoutIds

internal class MatchLineupLabelDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MatchLineupLabelModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchLineupLabelViewHolder(parent.inflateLayout(LayoutIds.ITEM_MATCH_LINEUP_LABEL))
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as MatchLineupLabelViewHolder).bind(items[position] as MatchLineupLabelModel)
    }

}

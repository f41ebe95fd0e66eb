/*
 * Lets the delegation adapter show MatchGoalModel entries. It claims positions that hold that
 * type, inflates the goal layout, and binds by casting both the holder and the item, which relies
 * on isForViewType having matched the position.
 */
package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflateLayout
import app.match.presenter.LayoutIds

internal class MatchGoalDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MatchGoalModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchGoalViewHolder(parent.inflateLayout(LayoutIds.ITEM_MATCH_GOAL))
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as MatchGoalViewHolder).bind(items[position] as MatchGoalModel)
    }

}

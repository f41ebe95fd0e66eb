/*
 * An AdapterDelegate that shows divider rows for MatchFormationDividerModel items in a list of
 * mixed items. The list adapter routes a position here when isForViewType matches, then creates
 * and binds a FormationDividerViewHolder for it.
 */
package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.presenter.LayoutIds
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Holds no state, so one instance can serve every divider row.
 */
class FormationDividerAdapter : AdapterDelegate<List<Any>>() {

    /**
     * The holder built here must be a FormationDividerViewHolder, because onBindViewHolder casts
     * to that type.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = parent.inflate(LayoutIds.item_match_formation_divider)
        return FormationDividerViewHolder(root)
    }

    /**
     * Matches only MatchFormationDividerModel items. The unchecked cast in onBindViewHolder would throw
     * ClassCastException for any other type.
     */
    override fun isForViewType(items: List<Any>, i: Int): Boolean = items[i] is MatchFormationDividerModel

    /**
     * Payloads are ignored, so every bind redraws the whole divider.
     */
    override fun onBindViewHolder(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as FormationDividerViewHolder).bind(items[i] as MatchFormationDividerModel)
    }
}

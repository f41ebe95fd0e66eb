/*
 * An AdapterDelegate for MatchFormationItemModel rows in a list of mixed items. It hands the
 * onClickPlayer callback to every MatchFormationViewHolder it creates, so the list's owner learns
 * which player was tapped.
 */
package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.MatchPlayer
import app.match.presenter.LayoutIds
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The same callback is shared by every row this delegate creates, and the player it gets may be
 * null.
 */
class PlayerListAdapter(private val onClickPlayer: (player: MatchPlayer?) -> Unit) : AdapterDelegate<List<Any>>() {
    /**
     * Inflates item_match_formation_item and builds a MatchFormationViewHolder with the click
     * callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = parent.inflate(LayoutIds.item_match_formation_item)
        return MatchFormationViewHolder(root, onClickPlayer)
    }

    /**
     * Matches only MatchFormationItemModel items. onBindViewHolder casts without a check, so any other type would
     * throw ClassCastException.
     */
    override fun isForViewType(items: List<Any>, i: Int): Boolean = items[i] is MatchFormationItemModel

    /**
     * The holder cast only succeeds because onCreateViewHolder above is the only place this
     * delegate builds holders. Payloads are ignored.
     */
    override fun onBindViewHolder(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as MatchFormationViewHolder).bind(items[i] as MatchFormationItemModel)
    }
}

package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.MatchPlayer
import app.match.presenter.LayoutIds
import etalon.sports.ru.extension.inflate
import q9.d_2

/**
 * onClickPlayer is handed to every created holder.
 */
class PlayerListAdapter(private val onClickPlayer: (player: MatchPlayer?) -> Unit) : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = parent.inflate(LayoutIds.item_match_formation_item)
        return MatchFormationViewHolder(root, onClickPlayer)
    }

    /**
     * Matches only MatchFormationItemModel items. b casts without a check, so any other type would
     * throw ClassCastException.
     */
    override fun a(items: List<Any>, i: Int): Boolean = items[i] is MatchFormationItemModel

    override fun b(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as MatchFormationViewHolder).bind(items[i] as MatchFormationItemModel)
    }
}

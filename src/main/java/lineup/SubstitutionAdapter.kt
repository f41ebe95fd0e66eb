package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.MatchPlayer
import app.match.presenter.LayoutIds
import etalon.sports.ru.extension.inflate
import q9.d_2

/**
 * onClickPlayer is handed to every created holder and may be called with a null player.
 */
class SubstitutionAdapter(private val onClickPlayer: (player: MatchPlayer?) -> Unit) : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = parent.inflate(LayoutIds.item_match_substitution)
        return SubstitutionViewHolder(root, onClickPlayer)
    }

    /**
     * Matches only MatchSubstitutionModel items. b casts without a check, so any other item type
     * would throw ClassCastException there.
     */
    override fun a(items: List<Any>, i: Int): Boolean = items[i] is MatchSubstitutionModel

    override fun b(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as SubstitutionViewHolder).bind(items[i] as MatchSubstitutionModel)
    }
}

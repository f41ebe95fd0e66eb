/*
 * An AdapterDelegate for MatchSubstitutionModel rows in a list of mixed items. It builds a
 * SubstitutionViewHolder for each row and gives it the onClickPlayer callback, which reports the
 * tapped row's player.
 */
package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.MatchPlayer
import app.match.presenter.LayoutIds
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The callback may be given null when the row's lineup has no player.
 */
class SubstitutionAdapter(private val onClickPlayer: (player: MatchPlayer?) -> Unit) : AdapterDelegate<List<Any>>() {

    /**
     * Inflates item_match_substitution. The callback is set once, in the holder's constructor, and
     * is not set again on rebinds.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = parent.inflate(LayoutIds.item_match_substitution)
        return SubstitutionViewHolder(root, onClickPlayer)
    }

    /**
     * Matches only MatchSubstitutionModel items. onBindViewHolder casts without a check, so any other item type
     * would throw ClassCastException there.
     */
    override fun isForViewType(items: List<Any>, i: Int): Boolean = items[i] is MatchSubstitutionModel

    /**
     * Payloads are ignored, so each bind redraws the whole row from the model.
     */
    override fun onBindViewHolder(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as SubstitutionViewHolder).bind(items[i] as MatchSubstitutionModel)
    }
}

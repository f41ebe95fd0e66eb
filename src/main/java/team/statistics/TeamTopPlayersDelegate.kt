/*
 * Adapter delegate that claims list entries of type TeamTopPlayerModel and shows them through
 * TopPlayerViewHolder, handing its three constructor callbacks to each new holder. Binding casts
 * both holder and item, relying on isForViewType having matched that position; payloads are
 * ignored, so every bind is a full rebind.
 */
package team.statistics

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import app.domain.PlayerProfile as TopPlayer

class TeamTopPlayersDelegate(
    private val onPageSelectedListener: (TopPlayer) -> Unit,
    private val onPlayerClickListener: (String) -> Unit,
    private val onSeeAllPlayersClickListener: () -> Unit
) : AdapterDelegate<MutableList<Any>>() {

    override fun isForViewType(items: MutableList<Any>, position: Int) =
            items[position] is TeamTopPlayerModel

    override fun onCreateViewHolder(parent: ViewGroup) =
            TopPlayerViewHolder(
                    parent.inflate(R.layout.item_team_top_player_list),
                    onPageSelectedListener,
                    onPlayerClickListener,
                    onSeeAllPlayersClickListener
            )

    override fun onBindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as TopPlayerViewHolder).bind(items[position] as TeamTopPlayerModel)
    }
}

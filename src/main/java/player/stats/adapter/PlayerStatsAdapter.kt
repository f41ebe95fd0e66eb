/*
 * Shows a fixed list of profile rows, each drawn by the delegate that claims its type; both team
 * delegates get the same team-click callback.
 */
package player.stats.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.player.domain.model.PlayerTeamModel

/** The player profile's rows (PlayerItemsMapper builds them); the club's own team has its own row. */
class PlayerStatsAdapter(items: List<Any>, onTeamClick: (PlayerTeamModel) -> Unit) : ListDelegationAdapter<List<Any>>() {

    init {
        this.items = items
        // The manager gives each item to the first added delegate that claims it, so
        // PsgPlayerTeamDelegate is checked ahead of PlayerTeamDelegate.
        delegatesManager
            .addDelegate(PsgPlayerTeamDelegate(onTeamClick))
            .addDelegate(PlayerTeamDelegate(onTeamClick))
            .addDelegate(TeamDelegate())
            .addDelegate(SeasonTotalDelegate())
            .addDelegate(SeasonDateDelegate())
            .addDelegate(SeasonTournamentDelegate())
            .addDelegate(PreviousMatchDelegate())
            .addDelegate(MatchStatDelegate())
    }
}

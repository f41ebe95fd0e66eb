package player.stats.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/** The player profile's rows (PlayerItemsMapper builds them). */
class PlayerStatsAdapter(items: List<Any>) : ListDelegationAdapter<List<Any>>() {

    init {
        this.items = items
        delegatesManager
            .addDelegate(TeamDelegate())
            .addDelegate(SeasonTotalDelegate())
            .addDelegate(SeasonDateDelegate())
            .addDelegate(SeasonTournamentDelegate())
            .addDelegate(PreviousMatchDelegate())
            .addDelegate(MatchStatDelegate())
    }
}

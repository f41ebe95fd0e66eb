/*
 * Shows a team's squad as one plain text row per player, inside the view with id rows. The view
 * model comes from Koin through a ViewModelProvider factory. Its squadState flow drives the
 * screen: each state either redraws all rows or shows an error view whose retry asks the view
 * model to load again.
 */
package app.squad

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth.facebook.Status
import app.base.BaseFragment
import app.base.Navigator
import app.di.appModule
import app.player.data.SquadRepository
import etalon.sports.ru.R
import kotlinx.coroutines.launch
import model.PlayerTeamModel
import org.koin.android.ext.android.inject
import org.koin.android.ext.android.get
import org.koin.dsl.module
import player.mapper.PlayerDataMapper
import zeroview.showZeroView

/** The squad list: one row a player; a click opens the player. */
class SquadFragment : BaseFragment() {

    /**
     * The provider keeps one SquadViewModel per fragment, so the Koin lookup runs only while none
     * is stored yet.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = get<SquadViewModel>() as T
        })[SquadViewModel::class.java]
    }
    private val navigator by inject<Navigator>()

    override fun getLayoutRes() = R.layout.scroll_root

    override fun getMenuItems() = listOf(appModule, squadModule)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collecting in the view's lifecycle scope stops when the view is destroyed, so no state
        // reaches a view that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.squadState.collect { state ->
                // A failed load with nothing cached shows its error, with Try again, in place of the rows.
                if (state.status == Status.ERROR && state.data.isNullOrEmpty()) showZeroView(view.findViewById(R.id.rows), state.error) { viewModel.getSquadByTeam() }
                else state.data?.let(::show)
            }
        }
    }

    private fun show(players: List<PlayerTeamModel>) {
        val root = view?.findViewById<ViewGroup>(R.id.rows) ?: return
        // Rows are rebuilt from scratch each time, so a new state replaces the list instead of
        // adding to it; an empty list leaves the container empty.
        root.removeAllViews()
        players.forEach { player ->
            root.addView(TextView(requireContext()).apply {
                // Fields are joined by two spaces; e.g. a player with 10 matches, 3 goals and 2
                // assists ends in "10  3  2".
                text = "${player.name}  ${player.position}  ${player.matches}  ${player.goals}  ${player.assists}"
                // Opens the player screen for this row's player id.
                setOnClickListener { startActivity(navigator.getPlayerScreenIntent(player.id)) }
            })
        }
    }

    companion object {
        fun newInstance(args: Bundle) = SquadFragment().apply { arguments = args }
    }
}

/** The squad screen's view model and repository. */
val squadModule = module {
    factory { SquadViewModel(get()) }
    // At each request Koin resolves the five constructor arguments by type.
    factory { SquadRepository(get(), get(), get(), get(), get()) }
    factory { PlayerDataMapper() }
}

/*
 * Shows a player's profile. onViewCreated asks the view model for the player named by the id
 * argument and collects its state for as long as the view lives, redrawing the root whenever data
 * arrives. show replaces the root's children with a name line, a position line and a stats list
 * built by PlayerItemsMapper; tapping a team opens its club if it has one. playerModule supplies
 * the view model and repository that the fragment's factory gets from Koin.
 */
package player

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.facebook.Status
import app.base.BaseFragment
import app.base.Navigator
import app.di.appModule
import app.player.data.PlayerRepository
import etalon.sports.ru.R
import etalon.sports.ru.player.domain.model.PlayerModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.dsl.module
import player.mapper.PlayerDataMapper
import player.mapper.PlayerItemsMapper
import player.stats.adapter.PlayerStatsAdapter
import player.viewmodel.PlayerViewModel
import zeroview.showZeroView

/** The player screen (Navigator.getPlayerScreenIntent): the player's profile. */
class PlayerFragment : BaseFragment() {

    /**
     * ViewModelProvider calls this factory only when no instance is stored, so the same
     * PlayerViewModel survives configuration changes even though the module builds a new one on
     * each get.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = get<PlayerViewModel>() as T
        })[PlayerViewModel::class.java]
    }

    private val navigator by inject<Navigator>()

    override fun getLayoutRes() = R.layout.linear_root

    override fun getMenuItems() = listOf(appModule, playerModule)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val id = requireArguments().getString("id").orEmpty()
        viewModel.getPlayerById(id)
        // Loading states are skipped; any other state shows its data when present, even alongside
        // an error, and otherwise shows the zero view.
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed load with nothing cached shows its error, with Try again, in place of the profile.
            viewModel.state.collect { state ->
                if (state.status != Status.LOADING) state.data?.let(::show) ?: showZeroView(view as ViewGroup, state.error) { viewModel.getPlayerById(id) }
            }
        }
    }

    private fun show(player: PlayerModel) {
        // Returns if the view is gone or isn't a ViewGroup; removing all children first drops an
        // earlier zero view or profile.
        val root = view as? ViewGroup ?: return
        root.removeAllViews()
        // A null first or last name is left out of the name line, e.g. only "Smith" when firstName
        // is null.
        listOf(
            listOfNotNull(player.firstName, player.lastName).joinToString(" "),
            "${player.position}  ${player.birthday.orEmpty()}"
        ).forEach { root.addView(TextView(requireContext()).apply { text = it }) }
        root.addView(RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = PlayerStatsAdapter(PlayerItemsMapper().map(player)) { team ->
                team.team.club?.let { startActivity(navigator.getClubScreenIntent(it.slug, team.team.name)) }
            }
        })
    }

    companion object {
        fun newInstance(args: Bundle) = PlayerFragment().apply { arguments = args }
    }
}

/** The player screen's view model and repository. */
val playerModule = module {
    // factory, not single: each get builds a new instance.
    factory { PlayerViewModel(get()) }
    factory { PlayerRepository(get(), get(), get(), get(), get()) }
    factory { PlayerDataMapper() }
}

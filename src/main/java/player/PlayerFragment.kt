package player

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth.facebook.Status
import app.base.BaseFragment
import app.di.appModule
import app.player.data.PlayerRepository
import etalon.sports.ru.R
import etalon.sports.ru.player.domain.model.PlayerModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.dsl.module
import player.mapper.PlayerDataMapper
import player.viewmodel.PlayerViewModel

/** The player screen (Navigator.getPlayerScreenIntent / getPersonScreenIntent): the player's profile. */
class PlayerFragment : BaseFragment() {

    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = get<PlayerViewModel>() as T
        })[PlayerViewModel::class.java]
    }

    override fun getLayoutRes() = R.layout.linear_root

    override fun getMenuItems() = listOf(appModule, playerModule)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getPlayerById(requireArguments().getString("id").orEmpty())
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state -> if (state.status != Status.LOADING) state.data?.let(::show) }
        }
    }

    private fun show(player: PlayerModel) {
        val root = view as? ViewGroup ?: return
        root.removeAllViews()
        val lines = listOf(
            listOfNotNull(player.firstName, player.lastName).joinToString(" "),
            "${player.position}  ${player.birthday.orEmpty()}",
            "${player.matches}  ${player.goals}  ${player.assists}"
        ) + player.teams.map { "${it.team.name}  ${it.jersey ?: ""}  ${it.matches}  ${it.goals}  ${it.assists}" } +
            player.lastMatches.map { "${it.match?.home?.team?.name} ${it.match?.home?.score}:${it.match?.away?.score} ${it.match?.away?.team?.name}" }
        lines.forEach { root.addView(TextView(requireContext()).apply { text = it }) }
    }

    companion object {
        fun newInstance(args: Bundle) = PlayerFragment().apply { arguments = args }
    }
}

/** The player screen's view model and repository. */
val playerModule = module {
    factory { PlayerViewModel(get()) }
    factory { PlayerRepository(get(), get(), get(), get(), get()) }
    factory { PlayerDataMapper() }
}

/*
 * Holds one team's squad as a StateFlow of Resource, starting as loading and fetching once on
 * creation.
 */
package app.squad

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.PlayerTeamModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.auth.facebook.Resource
import app.player.data.SquadRepository

class SquadViewModel(
    private val repository: SquadRepository
) : ViewModel() {

    private val _squadState = MutableStateFlow<Resource<List<PlayerTeamModel>>>(Resource.loading())
    val squadState: StateFlow<Resource<List<PlayerTeamModel>>> = _squadState

    init {
        getSquadByTeam()
    }

    fun getSquadByTeam() {
        // The team id is fixed, so every call loads the same squad.
        val teamId = "paris_saint_germain"

        // Each call adds another collector in viewModelScope; each emission replaces the state.
        viewModelScope.launch {
            repository.getSquadByTeamFlow(teamId)
                .collect { state ->
                    _squadState.value = state
                }
        }
    }
}

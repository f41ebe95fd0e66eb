/*
 * Holds a player's load state for observers: getPlayerById collects the repository's flow in
 * viewModelScope, and the inner collector copies each emitted Resource into a state flow that
 * starts as loading.
 */
package player.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import etalon.sports.ru.player.domain.model.PlayerModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.auth.facebook.Resource
import app.player.data.PlayerRepository

class PlayerViewModel(private val repository: PlayerRepository) : ViewModel() {

    private val mutableState = MutableStateFlow<Resource<PlayerModel>>(Resource.loading())

    val state: StateFlow<Resource<PlayerModel>> = this.mutableState

    /**
     * Each call launches a new collection without cancelling earlier ones, so results for
     * different ids can all write into state.
     */
    fun getPlayerById(inputPlayerId: String) {
        viewModelScope.launch {
            repository.getPlayerById(inputPlayerId).collect(PlayerStateCollector())
        }
    }

    private inner class PlayerStateCollector : FlowCollector<Resource<PlayerModel>> {
        override suspend fun emit(value: Resource<PlayerModel>) {
            mutableState.value = value
        }
    }
}

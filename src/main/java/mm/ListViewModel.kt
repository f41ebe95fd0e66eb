package mm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jm.ListRepository
import kotlinx.coroutines.launch

/** The splash's start, for the device with this id. */
class ListViewModel(id: String, repository: ListRepository) : ViewModel() {
    init {
        viewModelScope.launch { repository.start(id) }
    }
}

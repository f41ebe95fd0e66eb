package mm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import etalon.sports.ru.extension.logError
import jm.ListRepository
import kotlinx.coroutines.launch
import notification.NotificationSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The splash's start, for the device with this id; then the device registers its notification settings. */
class ListViewModel(id: String, repository: ListRepository) : ViewModel(), KoinComponent {
    private val notificationSettings: NotificationSettings by inject()

    init {
        viewModelScope.launch {
            repository.start(id)
            notificationSettings.registerDevice().subscribe({}, { it.logError() })
        }
    }
}

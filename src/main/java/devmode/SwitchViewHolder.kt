/*
 * Shows a switch that mirrors the boolean preference "debug_remote_config", which defaults to
 * false. Each toggle is written back through the delegated property that MainPreferences supplies.
 */
package devmode

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.devmode.databinding.ItemConfigSwitchBinding
import storage.MainPreferences

class SwitchViewHolder(
    mainPreferences: MainPreferences,
    view: View
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemConfigSwitchBinding::bind)

    private var isDebugRemoteConfig by mainPreferences.booleanPreference("debug_remote_config", false)

    init {
        // The state is read only once, when the holder is constructed, because the delegate binds
        // nothing on reuse.
        viewBinding.debugSwitch.isChecked = isDebugRemoteConfig
        viewBinding.debugSwitch.setOnCheckedChangeListener { _, isChecked ->
            isDebugRemoteConfig = isChecked
        }
    }
}

package devmode

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.startup.LayoutIds
import etalon.sports.ru.devmode.config.presentation.model.DebugSwitchItemModel
import etalon.sports.ru.extension.inflate
import storage.MainPreferences
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Switch state lives in mainPreferences, not in the row model, so every holder it creates is given
 * those preferences.
 */
class DebugSwitchItemDelegate(private val mainPreferences: MainPreferences) : AdapterDelegate<List<Any>>() {

    // Creates the view holder for the switch item
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SwitchViewHolder(mainPreferences, parent.inflate(LayoutIds.itemConfigSwitch))

    // Whether the item at the position is handled by this delegate
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is DebugSwitchItemModel

    // Nothing to bind: the holder reads its state from preferences
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }
}

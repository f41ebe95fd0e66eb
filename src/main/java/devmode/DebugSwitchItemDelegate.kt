package devmode

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.startup.LayoutIds
import etalon.sports.ru.devmode.config.presentation.model.DebugSwitchItemModel
import etalon.sports.ru.extension.inflate
import storage.MainPreferences
import q9.d_2

/**
 * Switch state lives in mainPreferences, not in the row model, so every holder it creates is given
 * those preferences.
 */
class DebugSwitchItemDelegate(private val mainPreferences: MainPreferences) : d_2<List<Any>>() {

    // Creates the view holder for the switch item
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        SwitchViewHolder(mainPreferences, parent.inflate(LayoutIds.itemConfigSwitch))

    // Whether the item at the position is handled by this delegate
    override fun a(items: List<Any>, position: Int): Boolean =
        items[position] is DebugSwitchItemModel

    // Nothing to bind: the holder reads its state from preferences
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }
}

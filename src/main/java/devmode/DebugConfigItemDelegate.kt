package devmode

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.startup.LayoutIds
import etalon.sports.ru.devmode.config.presentation.model.DebugConfigItemModel
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Renders DebugConfigItemModel rows as editable key/value pairs. Edits are written to preferences
 * by the holder, not by this delegate.
 */
class DebugConfigItemDelegate : AdapterDelegate<List<Any>>() {

    // Creates the view holder for a config item
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        DebugConfigViewHolder(parent.inflate(LayoutIds.itemConfigSettings))

    // Whether the item at the position is handled by this delegate
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is DebugConfigItemModel

    // Binds the item at the position to the holder
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as DebugConfigViewHolder).bind(items[position] as DebugConfigItemModel)
    }
}

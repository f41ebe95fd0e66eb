/*
 * Claims every list position whose element is an Item and builds a plain DelegateViewHolder from
 * the view that parent.inflate(Layouts.ITEM) returns.
 */
package standing.delegate

import adapter.ViewTypeDelegate
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import core.Layouts
import etalon.sports.ru.extension.inflate

class ItemDelegate : ViewTypeDelegate<List<Any?>>() {

    /**
     * Decides by runtime type alone, so any Item instance matches whatever its contents.
     */
    override fun isForViewType(items: List<Any?>, position: Int): Boolean {
        return items[position] is Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DelegateViewHolder(
            parent.inflate(Layouts.ITEM)
        )
    }

    /**
     * Binding is a no-op, so the row shows only its static layout and payloads are ignored.
     */
    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The item has no data to bind.
    }

}

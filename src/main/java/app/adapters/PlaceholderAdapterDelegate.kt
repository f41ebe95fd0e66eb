/*
 * Fills positions holding a PlaceholderModel with the itemPlaceholder layout, wrapped in a
 * SimpleCountryViewHolder. Nothing from the model reaches the view.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import app.country.ui.SimpleCountryViewHolder
import placeholder.PlaceholderModel
import res.Layouts

class PlaceholderAdapterDelegate() : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SimpleCountryViewHolder(
            parent.inflate(Layouts.itemPlaceholder)
        )
    }

    /**
     * Matching is by type alone, so every PlaceholderModel in the list gets an identical row.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PlaceholderModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Static item, nothing to bind
    }
}

/*
 * Shows CountryModel items as CountryViewHolder rows over the itemCountry layout. The selection
 * callback is handed to the holder once, at creation, so every row it binds reports choices
 * through the same listener.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.user.domain.model.CountryModel
import app.country.ui.CountryViewHolder
import res.Layouts

class CountryListAdapter(
    private val countrySelectListener: (CountryModel) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CountryViewHolder(
            parent.inflate(Layouts.itemCountry),
            countrySelectListener
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CountryModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The casts hold because isForViewType accepts only CountryModel items. Payloads are not
        // used.
        val viewHolder = holder as CountryViewHolder
        val item = items[position] as CountryModel
        viewHolder.bind(item)
    }
}

/*
 * Plugs into an adapter-delegates list of mixed items and claims only DugoutModel entries,
 * inflating item_news_dugout into a NewsDugoutViewHolder and handing it the model at the bound
 * position.
 */
package news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news.view.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import model.DugoutModel

class DugoutDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_news_dugout)
        return NewsDugoutViewHolder(view)
    }

    /**
     * Matching on the item's type here is what lets onBindViewHolder cast both the holder and the
     * item without further checks.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is DugoutModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as NewsDugoutViewHolder).bind(items[position] as DugoutModel)
    }
}

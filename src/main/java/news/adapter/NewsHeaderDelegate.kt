/*
 * Claims NewsHeaderModel entries in a mixed adapter-delegates list, inflates item_news_header into
 * a NewsHeaderViewHolder and binds the model at the position to it, and the type check in
 * isForViewType is what makes the casts in onBindViewHolder hold.
 */
package news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news.view.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate

class NewsHeaderDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_news_header)
        return NewsHeaderViewHolder(view)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is NewsHeaderModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as NewsHeaderViewHolder).bind(items[position] as NewsHeaderModel)
    }
}

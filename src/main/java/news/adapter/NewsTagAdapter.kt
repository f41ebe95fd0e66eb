/*
 * Adapter delegate for NewsTagModel rows: it inflates item_news_tag_list into a
 * NewsTagListViewHolder that gets the tag click callback, binds by casting holder and item, and
 * empties the holder's chips when it is recycled.
 */
package news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news.view.R
import etalon.sports.ru.extension.inflate
import etalon.tribuna.com.enums.TagTypeEnum
import model.TagValue
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class NewsTagAdapter(
    private val tagClickListener: (
        id: String,
        title: String,
        type: TagTypeEnum,
        tagValue: TagValue?,
    ) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NewsTagListViewHolder(parent.inflate(R.layout.item_news_tag_list), tagClickListener)
    }

    /**
     * bindTags only appends chips, so without this clearing a reused holder would show the
     * previous item's tags followed by the new ones.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as NewsTagListViewHolder).clearTags()
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is NewsTagModel
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as NewsTagListViewHolder).bindTags(items[position] as NewsTagModel)
    }
}

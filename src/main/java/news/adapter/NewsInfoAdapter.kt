/*
 * Adapter delegate for NewsInfoModel items: it inflates item_news_info into a NewsInfoViewHolder
 * and binds by casting holder and item, relying on isForViewType having matched the position.
 */
package news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news.view.R
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class NewsInfoAdapter : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NewsInfoViewHolder(parent.inflate(R.layout.item_news_info))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is NewsInfoModel
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as NewsInfoViewHolder).bindInfo(items[position] as NewsInfoModel)
    }
}

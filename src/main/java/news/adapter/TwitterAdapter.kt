/*
 * Adapter delegate for TwitterModel items: it inflates item_news_twitter into a TwitterViewHolder
 * and binds by casting holder and item, which relies on isForViewType having matched the position
 * first.
 */
package news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news.view.R
import etalon.sports.ru.extension.inflate
import model.TwitterModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TwitterAdapter : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TwitterViewHolder(parent.inflate(R.layout.item_news_twitter))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is TwitterModel
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as TwitterViewHolder).bindTwitter(items[position] as TwitterModel)
    }
}

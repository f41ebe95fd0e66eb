/*
 * Adapter delegate that claims list positions holding an InstagramModel, inflates
 * item_news_instagram into an InstagramViewHolder and binds by casting both holder and item, which
 * holds only because isForViewType matched that position first.
 */
package news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news.view.R
import etalon.sports.ru.extension.inflate
import model.InstagramModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class InstagramAdapter : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return InstagramViewHolder(parent.inflate(R.layout.item_news_instagram))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is InstagramModel
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as InstagramViewHolder).bindInstagram(items[position] as InstagramModel)
    }
}

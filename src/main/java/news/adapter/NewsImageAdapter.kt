/*
 * Adapter delegate for ImageModel items in a mixed List<Any>: it inflates item_news_image into a
 * NewsImageViewHolder, hands every new holder the click callback passed to this adapter, and binds
 * by casting holder and item after isForViewType has matched.
 */
package news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news.view.R
import etalon.sports.ru.extension.inflate
import model.ImageModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class NewsImageAdapter(
    private val onClickImgListener: (String?) -> Unit,
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NewsImageViewHolder(parent.inflate(R.layout.item_news_image), onClickImgListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ImageModel
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as NewsImageViewHolder).bindImage(items[position] as ImageModel)
    }
}

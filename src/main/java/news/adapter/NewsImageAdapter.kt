package news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news.view.R
import etalon.sports.ru.extension.inflate
import model.ImageModel
import q9.d_2

class NewsImageAdapter(
    private val onClickImgListener: (String?) -> Unit,
) : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return NewsImageViewHolder(parent.inflate(R.layout.item_news_image), onClickImgListener)
    }

    /**
     * Only positions holding an ImageModel are claimed here, and the unchecked cast when binding
     * relies on that check.
     */
    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is ImageModel
    }

    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as NewsImageViewHolder).bindImage(items[position] as ImageModel)
    }
}

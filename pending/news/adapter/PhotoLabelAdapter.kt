/*
 * Delegate adapter that renders PhotoLabelModel items with PhotoLabelViewHolder, passing the
 * image-click callback into each holder it creates.
 */
package news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.content.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.content.model.PhotoLabelModel
import q9.d_2

class PhotoLabelAdapter(private val onClickImgListener: (String) -> Unit) : d_2<List<Any>>() {

    /**
     * Each new holder gets the same click callback.
     */
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        PhotoLabelViewHolder(parent.inflate(R.layout.item_news_photo_label), onClickImgListener)

    /**
     * Matches on runtime type alone.
     */
    override fun a(items: List<Any>, position: Int): Boolean = items[position] is PhotoLabelModel

    /**
     * Does a full bind every time and ignores payloads.
     */
    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as PhotoLabelViewHolder).bind(items[position] as PhotoLabelModel)
    }
}

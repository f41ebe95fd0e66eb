package news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news.view.R
import etalon.sports.ru.extension.inflate
import etalon.tribuna.com.enums.TagTypeEnum
import model.TagValue
import q9.d_2

class NewsTagAdapter(
    private val tagClickListener: (
        id: String,
        title: String,
        type: TagTypeEnum,
        tagValue: TagValue?,
    ) -> Unit,
) : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return NewsTagListViewHolder(parent.inflate(R.layout.item_news_tag_list), tagClickListener)
    }

    /**
     * bindTags only adds chips and never removes them, so the container is emptied here to keep
     * chips from an earlier item from staying.
     */
    override fun g(holder: RecyclerView.ViewHolder) {
        (holder as NewsTagListViewHolder).clearTags()
    }

    /**
     * Only positions holding a NewsTagModel are claimed, which the cast below relies on.
     */
    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is NewsTagModel
    }

    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as NewsTagListViewHolder).bindTags(items[position] as NewsTagModel)
    }
}

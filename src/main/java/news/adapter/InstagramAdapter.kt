package news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news.view.R
import etalon.sports.ru.extension.inflate
import model.InstagramModel
import q9.d_2

class InstagramAdapter : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return InstagramViewHolder(parent.inflate(R.layout.item_news_instagram))
    }

    /**
     * Only positions holding an InstagramModel are claimed, and the cast when binding relies on
     * this check.
     */
    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is InstagramModel
    }

    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as InstagramViewHolder).bindInstagram(items[position] as InstagramModel)
    }
}
